/*
 * Response for the terms or privacy page: one Body holding the text in both languages,
 * Serializable so it can be passed between screens.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * description holds the English HTML text and description_arabic the Arabic one.
 */
data class TermsAndPrivacyResponseModel(
    val body: Body? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    data class Body(
        val description: String? = null,
        val description_arabic: String? = null
    ) : Serializable
}
