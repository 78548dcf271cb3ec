/*
 * Models a reply as nested data classes: an envelope with a status code, message, success flag and
 * body; the body describes a room with its list of members, and each member carries a nested user.
 * Every property is nullable and defaults to null, so any level can be built without arguments and
 * absent values stay null.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * Java serialization of this envelope succeeds only if every nested class is also Serializable,
 * which is why each level implements it.
 */
data class HomeRoomDataResponse(
    val body: Body?=null,
    val code: Int?=null,
    val message: String?=null,
    val success: Boolean?=null
) : Serializable {
    /**
     * The Any? fields, such as description, accept any value, but serializing fails with
     * NotSerializableException if the value held there is not serializable.
     */
    data class Body(
        val createdAt: String?=null,
        val created_by: Int?=null,
        val description: Any?=null,
        val id: Int?=null,
        val image: String?=null,
        val roomMembersArr: List<RoomMembersArr>?=null,
        val room_id: String?=null,
        val room_name: String?=null,
        val room_type: Int?=null,
        val subject_id: Int?=null,
        val updatedAt: String?=null,
        val user_id: Int?=null
    ) : Serializable {
        /**
         * room_id here is an Int, while Body.room_id is a String.
         */
        data class RoomMembersArr(
            val accept_reject: Int?=null,
            val createdAt: String?=null,
            val id: Int?=null,
            val room_id: Int?=null,
            val room_type: Int?=null,
            val status: Int?=null,
            val updatedAt: String?=null,
            val user: User?=null,
            val user_id: Int?=null
        ) : Serializable {
            /**
             * phone_number is a Long, so a number with leading zeros cannot keep them.
             */
            data class User(
                val add_money: String?=null,
                val country_code: String?=null,
                val createdAt: String?=null,
                val device_token: String?=null,
                val device_type: Int?=null,
                val email: String?=null,
                val forgetEmailPass: Any?=null,
                val forgotPasswordHash: Any?=null,
                val id: Int?=null,
                val image: String?=null,
                val is_verified: Int?=null,
                val language: Int?=null,
                val latitude: Any?=null,
                val location: Any?=null,
                val login_time: String?=null,
                val longitude: Any?=null,
                val name: String?=null,
                val notification: Int?=null,
                val otp: Int?=null,
                val password: String?=null,
                val phone_number: Long?=null,
                val promoCode: String?=null,
                val role_id: Int?=null,
                val socialID: Any?=null,
                val social_type: Int?=null,
                val status: Int?=null,
                val subscription_id: Any?=null,
                val total_amount: String?=null,
                val updatedAt: String?=null
            ): Serializable
        }
    }
}
