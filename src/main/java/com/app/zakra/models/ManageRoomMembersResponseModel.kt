/*
 * Holds a result with a status code, message, success flag and a list of rooms; each room holds
 * its creator and a list of members, each with its own user record. All are data classes with
 * read-only properties, so values compare by content and change only through copy.
 */
package com.app.zakra.models

/**
 * Every property is non-null, so body is always a list, possibly empty.
 */
data class ManageRoomMembersResponseModel(
    val body: List<Body>,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * Here user resolves to Body.User, since the User nested in RoomMember is only in scope inside
     * RoomMember.
     */
    data class Body(
        val createdAt: String,
        val created_by: Int,
        val description: String,
        val id: Int,
        val image: String,
        val memberCount: Int,
        val roomMembers: List<RoomMember>,
        val room_id: String,
        val room_name: String,
        val room_type: Int,
        val subject_id: Int,
        val updatedAt: String,
        val user: User,
        val user_id: Int
    ) {
        /**
         * Its user field resolves to the User declared just below, a distinct type from Body.User.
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
        ) {
            /**
             * Unlike Body.User, latitude and longitude are Int and location is String; fields
             * typed Any must be cast before use.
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
            )
        }

        /**
         * Has the same fields as the member user type but with latitude, longitude and location
         * typed Any, so the two types cannot be assigned to each other without mapping.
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
            val updatedAt: String
        )
    }
}
