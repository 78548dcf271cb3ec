/*
 * Response of an add-money request: code, message and success flag around one Body with the total
 * and the payment page.
 */
package com.app.zakra.models

data class AddMoneyResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * url is the payment page to open; amount_total is saved as the "amount" preference.
     */
    data class Body(
        val amount_total: String,
        val url: String? = null
    )
}
