/*
 * Reply to deleting notifications, where body carries a single Int rather than an object.
 */
package com.app.zakra.models

data class DeleteNotificationsResponseModel(
    val body: Int,
    val code: Int,
    val message: String,
    val success: Boolean
)
