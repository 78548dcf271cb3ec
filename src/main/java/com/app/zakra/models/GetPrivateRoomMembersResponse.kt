/*
 * Models a private room's member list as nested immutable data classes, each marked Serializable
 * so the whole tree can be serialized together. The outer response holds status fields around one
 * Body, which carries the room's details and a list of RoomMember entries, each embedding a full
 * User.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * Java serialization succeeds only if every object reachable from here is Serializable, including
 * runtime values in Any and List fields.
 */
data class GetPrivateRoomMembersResponse(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) : Serializable {
    /**
     * Data-class equality compares every field, so two Bodies match only if their room_members
     * lists match element by element.
     */
    data class Body(
        val createdAt: String,
        val created_by: Int,
        val description: Any,
        val id: Int,
        val image: String,
        val room_id: String,
        val room_members: List<RoomMember>,
        val room_name: String,
        val room_type: Int,
        val subject_id: Int,
        val updatedAt: String,
        val user_id: Int
    ) : Serializable {
        /**
         * The user_id and nested user fields are stored independently; no code keeps them
         * consistent.
         */
        data class RoomMember(
            val accept_reject: Int,
            val createdAt: String,
            val id: Int,
            val room_id: Int,
            val room_type: Int,
            val status: Int,
            val updatedAt: String,
            val user: User,
            val user_id: Int
        ) : Serializable {
            /**
             * The Any fields accept any object, but a non-serializable value there makes
             * serializing the enclosing response throw.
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
                val hasAccountId: Int,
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
                val stripeAccountId: String,
                val subscription_id: Any,
                val total_amount: String,
                val updatedAt: String
            ) : Serializable
        }
    }
}
