/*
 * Carries an optional Body holding is_play, and both classes implement Serializable.
 */
package com.app.zakra.models

import java.io.Serializable

data class CheckIsPlayedQuizResponseModel(
    val body: Body? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    data class Body(
        val is_play: Int? = null
    ) : Serializable
}
