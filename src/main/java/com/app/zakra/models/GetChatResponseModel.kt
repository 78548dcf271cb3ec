/*
 * Models a chat response as nested data classes: an envelope with code, message and success flag
 * wraps a Body whose list holds help entries, each with its own ids plus nested help, sender and
 * receiver objects. Every property is nullable and defaults to null, so any class can be built
 * with no arguments and callers must null-check each level on the way down. Every class implements
 * Serializable, and being data classes they compare and copy by all their properties.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * The code, message, success and body fields are independent here, and nothing ties a true success
 * or a given code to body being present.
 */
data class GetChatResponseModel(
    val body: Body? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    /**
     * The list may be null, but no entry in it is.
     */
    data class Body(
        val helpsArr: List<HelpsArr>? = null
    ) : Serializable {
        /**
         * The sender and receiver ids appear both here and inside helpObj, and again as id in
         * senderObj and receiverObj; no code keeps these copies equal. The email field is typed
         * Any? and needs a check or cast before use.
         */
        data class HelpsArr(
            val description: String? = null,
            val email: Any? = null,
            val helpObj: HelpObj? = null,
            val id: Int? = null,
            val message: String? = null,
            val receiverObj: ReceiverObj? = null,
            val receiver_id: Int? = null,
            val senderObj: SenderObj? = null,
            val sender_id: Int? = null
        ) : Serializable {
            /**
             * Only ids are held here, so names and details must come from the sibling senderObj
             * and receiverObj.
             */
            data class HelpObj(
                val id: Int? = null,
                val receiver_id: Int? = null,
                val sender_id: Int? = null
            ) : Serializable

            /**
             * Shares every property name with SenderObj, but country_code, device_type, image,
             * is_verified, latitude, location, longitude, promoCode and total_amount are Any?
             * here, so the two classes cannot be used in place of each other.
             */
            data class ReceiverObj(
                val add_money: String? = null,
                val country_code: Any? = null,
                val createdAt: String? = null,
                val device_token: String? = null,
                val device_type: Any? = null,
                val email: String? = null,
                val forgetEmailPass: Any? = null,
                val forgotPasswordHash: Any? = null,
                val hasAccountId: Int? = null,
                val id: Int? = null,
                val image: Any? = null,
                val is_verified: Any? = null,
                val language: Int? = null,
                val latitude: Any? = null,
                val location: Any? = null,
                val login_time: String? = null,
                val longitude: Any? = null,
                val name: String? = null,
                val notification: Int? = null,
                val otp: Int? = null,
                val password: String? = null,
                val phone_number: Long? = null,
                val promoCode: Any? = null,
                val role_id: Int? = null,
                val socialID: Any? = null,
                val social_type: Int? = null,
                val status: Int? = null,
                val stripeAccountId: String? = null,
                val subscription_id: Any? = null,
                val total_amount: Any? = null,
                val updatedAt: String? = null
            ) : Serializable

            /**
             * The add_money and total_amount fields are Strings, so any arithmetic on them needs
             * parsing first. The phone_number field is Long? and can hold values larger than Int
             * allows.
             */
            data class SenderObj(
                val add_money: String? = null,
                val country_code: String? = null,
                val createdAt: String? = null,
                val device_token: String? = null,
                val device_type: Int? = null,
                val email: String? = null,
                val forgetEmailPass: Any? = null,
                val forgotPasswordHash: Any? = null,
                val hasAccountId: Int? = null,
                val id: Int? = null,
                val image: String? = null,
                val is_verified: Int? = null,
                val language: Int? = null,
                val latitude: Int? = null,
                val location: String? = null,
                val login_time: String? = null,
                val longitude: Int? = null,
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
                val stripeAccountId: String? = null,
                val subscription_id: Any? = null,
                val total_amount: String? = null,
                val updatedAt: String? = null
            ) : Serializable
        }
    }
}
