/*
 * Describes a wallet reply: status fields plus a body holding two amounts as strings and two
 * untyped lists.
 */
package com.app.zakra.models

data class WalletAmountResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    data class Body(
        val add_money: String,
        val history: List<Any>,
        val transactionsArr: List<Any>,
        val winning_amount: String
    )
}
