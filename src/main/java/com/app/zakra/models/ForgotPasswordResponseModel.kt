/*
 * Forgot-password reply; every field is nullable and defaults to null, and the class is
 * Serializable.
 */
package com.app.zakra.models

import java.io.Serializable

data class ForgotPasswordResponseModel(
    val body: String? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable
