/*
 * Describes a withdraw reply whose body fields, including a url, may all be absent.
 */
package com.app.zakra.models

import java.io.Serializable

data class WithdrawAmountResponseModel(
    val body: Body,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * Each field is nullable and defaults to null; only this body, not the outer class, implements
     * Serializable.
     */
    data class Body(
        val objects: String? = null,
        val created: Int? = null,
        val expiresAt: Int? = null,
        val url: String? = null
    ):Serializable
}
