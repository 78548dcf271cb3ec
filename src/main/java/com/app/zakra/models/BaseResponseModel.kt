/*
 * Holds an optional code, message and success flag, each defaulting to null.
 */
package com.app.zakra.models

data class BaseResponseModel(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
)
