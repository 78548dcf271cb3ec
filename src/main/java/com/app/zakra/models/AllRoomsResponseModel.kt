/*
 * Holds the parsed result of a request for rooms: an envelope with a status code, message and
 * success flag, plus a list of room entries. Each room entry carries its members and a user, and
 * each member carries its own user. The types hold data only; the generated equals, hashCode and
 * copy members compare and clone all constructor properties.
 */
package com.app.zakra.models

/**
 * Every property is nullable and defaults to null, so a no-argument construction is valid and each
 * field needs a null check. Elements of body are never null.
 */
data class AllRoomsResponseModel(
    val body: List<Body>? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) {
    /**
     * One room entry. id is an Int while room_id is a String, so the two cannot be compared
     * directly. description is typed Any?, so callers must check its runtime type before using it.
     * memberCount is stored apart from roomMembers, and nothing here keeps it equal to that list's
     * size. Unlike the outer body list, roomMembers may hold null elements, so iteration must skip
     * them.
     */
    data class Body(
        val createdAt: String? = null,
        val created_by: Int? = null,
        val description: Any? = null,
        val id: Int? = null,
        val image: String? = null,
        val memberCount: Int? = null,
        val roomMembers: List<RoomMember?>? = null,
        val room_id: String? = null,
        val room_name: String? = null,
        val room_type: Int? = null,
        val subject_id: Int? = null,
        val updatedAt: String? = null,
        val user: User? = null,
        val user_id: Int? = null
    ) {
        /**
         * Links a user to a room. Its room_id is an Int, whereas Body.room_id is a String, so
         * matching a member to its room needs a conversion.
         */
        data class RoomMember(
            val accept_reject: Int? = null,
            val createdAt: String? = null,
            val id: Int? = null,
            val room_id: Int? = null,
            val room_type: Int? = null,
            val status: Int? = null,
            val updatedAt: String? = null,
            val user: User? = null,
            val user_id: Int? = null
        ) {
            /**
             * Declares the same properties as Body.User, but it is a separate type. Instances of
             * the two are never equal and cannot be assigned to each other, so sharing code means
             * copying fields across.
             */
            data class User(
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
                val language: Int? = null,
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
            )
        }

        /**
         * The user attached to a room entry, beside the plain user_id and created_by numbers,
         * which nothing here ties to this object's id. phone_number is a Long, so any leading
         * zeros are not kept.
         */
        data class User(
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
            val language: Int? = null,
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
        )
    }
}
