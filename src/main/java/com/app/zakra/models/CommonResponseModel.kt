/*
 * Requires a body, code, message and success flag, while Body itself declares no fields.
 */
package com.app.zakra.models

data class CommonResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    class Body
}
