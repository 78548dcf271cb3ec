/*
 * Holds a login reply as immutable data: an outer envelope with code, message and success flag
 * wraps a nested Body of user account fields. Every property is nullable and defaults to null, so
 * a reply missing fields still builds and readers must null-check.
 */
package com.app.zakra.models

import java.io.Serializable

data class LoginResponseModel(
    val body: Body? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    /**
     * Body is Serializable too, since serializing the outer object also writes body. The Any?
     * fields hold values of any type, so readers must cast them.
     */
    data class Body(
        val add_money: String? = null,
        val country_code: String? = null,
        val createdAt: String? = null,
        val device_token: String? = null,
        val device_type: Int? = null,
        val email: String? = null,
        val forgetEmailPass: Any? = null,
        val forgotPasswordHash: Any? = null,
        val id: Int? = null,
        val image: String? = null,
        val is_verified: Int? = null,
        val latitude: Any? = null,
        val location: Any? = null,
        val login_time: String? = null,
        val longitude: Any? = null,
        val name: String? = null,
        val notification: Int? = null,
        val otp: Int? = null,
        val password: String? = null,
        val phone_number: Long? = null,
        val promoCode: String? = null,
        val role_id: Int? = null,
        val socialID: Any? = null,
        val social_type: Int? = null,
        val status: Int? = null,
        val subscription_id: Any? = null,
        val token: String? = null,
        val total_amount: String? = null,
        val updatedAt: String? = null
    ) : Serializable
}
