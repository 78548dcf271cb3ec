/*
 * Response listing subjects with id, name and image. The types are Serializable so the list can be
 * passed between screens in an Intent or Bundle.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * Every field defaults to null, so a Body can also be built with only subject_name, as the spinner
 * hint row is.
 */
data class SubjectListingResponseModel(
    val body: List<Body>? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    data class Body(
        val id: Int? = null,
        val subject_name: String? = null,
        val sub_image: String? = null
    ) : Serializable
}
