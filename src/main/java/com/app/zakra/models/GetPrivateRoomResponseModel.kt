/*
 * Models a response as nested immutable data classes: a status and a list of rooms, each room
 * listing memberships, each membership holding one user. Every level implements Serializable, so
 * serializing the outer object writes the whole tree.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * The body list may be empty, independent of success or code.
 */
data class GetPrivateRoomResponseModel(
    val body: List<Body>,
    val code: Int,
    val message: String,
    val success: Boolean
) : Serializable {
    /**
     * One room. Serializing it succeeds only if the runtime value in description is itself
     * Serializable.
     */
    data class Body(
        val createdAt: String,
        val created_by: Int,
        val description: Any,
        val id: Int,
        val image: String,
        val is_payment: Int,
        val roomMembersArr: List<RoomMembersArr>,
        val room_id: String,
        val room_name: String,
        val room_type: Int,
        val subject_id: Int,
        val updatedAt: String,
        val user_id: Int
    ) : Serializable {
        /**
         * One membership linking user_id to a room. Here room_id is an Int, while the enclosing
         * room's room_id is a String.
         */
        data class RoomMembersArr(
            val accept_reject: Int,
            val createdAt: String,
            val id: Int,
            val is_payment: Int,
            val room_id: Int,
            val room_type: Int,
            val status: Int,
            val updatedAt: String,
            val user: User,
            val user_id: Int
        ) : Serializable {
            /**
             * The member's user record. Its Any-typed fields carry the same Serializable
             * requirement as description.
             */
            data class User(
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
                val latitude: Int,
                val location: String,
                val login_time: String,
                val longitude: Int,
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
                val updatedAt: String
            ) : Serializable
        }
    }
}
