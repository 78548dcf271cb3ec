/*
 * Reply to creating a private room: status code, message, success flag and the room record.
 */
package com.app.zakra.models

data class CreatePrivateRoomResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * Room record; subject_id is a String, unlike the Int ids.
     */
    data class Body(
        val createdAt: String,
        val created_by: Int,
        val id: Int,
        val image: String,
        val room_id: Int,
        val room_name: String,
        val room_type: Int,
        val subject_id: String,
        val updatedAt: String,
        val user_id: Int
    )
}
