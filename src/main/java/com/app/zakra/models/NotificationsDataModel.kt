/*
 * Carries optional notification fields, each defaulting to null, and is Serializable so it can
 * travel through Java serialization.
 */
package com.app.zakra.models

import java.io.Serializable

data class NotificationsDataModel(
    val message: String? = null,
    val device_type: Int? = null,
    val type: Int? = null,
    val room_type: Int? = null,
    val room_id: Int? = null,
    val title: String? = null
) : Serializable
