/*
 * Holds the reply to a one-time-code verification: a result code, message and success flag, plus a
 * nested Body with the account's profile, location, balance and login fields. Every field is
 * nullable and defaults to null, so a reply missing any key still builds.
 */
package com.app.zakra.models

import java.io.Serializable

data class VerifyOtpResponseModel(
    val body: Body? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    /**
     * Body must also be Serializable, or Java serialization of the outer object throws
     * NotSerializableException. Its Any? fields serialize only if the objects they hold are
     * serializable.
     */
    data class Body(
        val add_money: String? = null,
        val country_code: String? = null,
        val createdAt: String? = null,
        val device_token: String? = null,
        val device_type: Any? = null,
        val email: String? = null,
        val forgetEmailPass: Any? = null,
        val forgotPasswordHash: Any? = null,
        val id: Int? = null,
        val image: String? = null,
        val is_verified: Int? = null,
        val latitude: Double? = null,
        val location: String? = null,
        val login_time: String? = null,
        val longitude: Double? = null,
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
        val total_amount: String? = null,
        val updatedAt: String? = null
    ) : Serializable
}
