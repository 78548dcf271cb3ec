/*
 * Holds a user lookup result: a code, message and success flag wrap a list of nested Body user
 * records.
 */
package com.app.zakra.models

/**
 * body is a list, so it may hold zero or several users, and readers must handle the empty case.
 */
data class GetUserResponseModel(
    val body: List<Body>,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * Fields typed Any need casts before use; isSelected is the only mutable field.
     */
    data class Body(
        val add_money: String,
        val country_code: String,
        val createdAt: String,
        val device_token: String,
        val device_type: Int,
        val email: String,
        val forgetEmailPass: Any,
        val forgotPasswordHash: Any,
        val id: Int,
        val image: String,
        val is_verified: Int,
        val language: Int,
        val latitude: Any,
        val location: Any,
        val login_time: String,
        val longitude: Any,
        val name: String,
        val notification: Int,
        val otp: Int,
        val password: String,
        val phone_number: Long,
        val promoCode: String,
        val role_id: Int,
        val socialID: Any,
        val social_type: Int,
        val status: Int,
        val subscription_id: Any,
        val total_amount: String,
    var isSelected: Boolean,
        val updatedAt: String
    )
}
