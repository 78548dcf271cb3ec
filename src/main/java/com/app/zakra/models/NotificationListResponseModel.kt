/*
 * Models a notification list response: a status code, message and success flag around a list of
 * entries. Each entry holds sender details, a read flag, a type and a nested Room describing the
 * room it refers to.
 */
package com.app.zakra.models

data class NotificationListResponseModel(
    val body: List<Body>,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * room_id here is an Int, while Room.room_id is a String, so matching an entry to its room's
     * room_id needs a conversion.
     */
    data class Body(
        val createdAt: String,
        val description: String,
        val id: Int,
        val is_read: Int,
        val room: Room,
        val room_id: Int,
        val sender_image: String,
        val sender_name: String,
        val type: Int,
        val updatedAt: String,
        val user_2id: Int,
        val user_id: Int
    ) {
        data class Room(
            val createdAt: String,
            val created_by: Int,
            val description: String,
            val id: Int,
            val image: String,
            val room_id: String,
            val room_name: String,
            val room_type: Int,
            val subject_id: Int,
            val updatedAt: String,
            val user_id: Int
        )
    }
}
