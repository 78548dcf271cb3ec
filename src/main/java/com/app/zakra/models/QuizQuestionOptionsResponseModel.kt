/*
 * Response listing quiz questions, each with its id, text and answer options. Every type is
 * Serializable, so a list can be put into an Intent or Bundle and passed between screens.
 */
package com.app.zakra.models

import java.io.Serializable

data class QuizQuestionOptionsResponseModel(
    val body: List<Body>? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    /**
     * One question with its answer options.
     */
    data class Body(
        val id: Int? = null,
        val question: String? = null,
        val quiz_options: List<QuizOption> = emptyList()
    ) : Serializable {
        data class QuizOption(
            val id: Int? = null,
            val quiz_option: String? = null
        ) : Serializable
    }
}
