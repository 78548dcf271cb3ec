/*
 * Holds a response made of a status code, an optional list of chat entries and a message string,
 * with every property nullable and defaulting to null.
 */
package com.app.zakra.models

import java.io.Serializable

data class HomeRoomChatResponseModel(
    val code: Int? = null,
    val getChatList: List<GetChat>? = null,
    val success_message: String? = null
) : Serializable {
    /**
     * One chat entry; it is also Serializable because serializing the outer model serializes each
     * GetChat in its list as well.
     */
    data class GetChat(
        val IsDeleat: Any? = null,
        val SenderImage: String? = null,
        val SenderName: String? = null,
        val constn_id: Any? = null,
        val createdAt: String? = null,
        val id: Int? = null,
        val isRead: Int? = null,
        val messages: String? = null,
        val msgType: Int? = null,
        val recieverId: Any? = null,
        val room_id: Int? = null,
        val senderId: Int? = null,
        val updatedAt: String? = null
    ) : Serializable
}
