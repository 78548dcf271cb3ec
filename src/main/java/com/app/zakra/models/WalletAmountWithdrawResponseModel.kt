/*
 * Same envelope as the wallet reply, except that transaction entries here are typed records.
 */
package com.app.zakra.models

data class WalletAmountWithdrawResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    data class Body(
        val add_money: String,
        val history: List<Any>,
        val transactionsArr: List<TransactionsArr>,
        val winning_amount: String
    ) {
        /**
         * One transaction row: id, user_id and status are integers, while createdAt and updatedAt
         * stay as strings.
         */
        data class TransactionsArr(
            val createdAt: String,
            val description: String,
            val id: Int,
            val status: Int,
            val updatedAt: String,
            val user_id: Int
        )
    }
}
