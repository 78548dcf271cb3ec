/*
 * Pairs a required list of Body entries with a required code, message and success flag.
 */
package com.app.zakra.models

data class ChapterListingResponseModel(
    val body: List<Body>,
    val code: Int,
    val message: String,
    val success: Boolean
) {
    /**
     * No field here is nullable or has a default, so every one must be supplied.
     */
    data class Body(
        val chp_video: String,
        val createdAt: String,
        val id: Int,
        val language: Int,
        val paragraph: String,
        val subject_id: Int,
        val title: String,
        val updatedAt: String,
        val thumbnail: String,
        val duration: Double

    )
}
