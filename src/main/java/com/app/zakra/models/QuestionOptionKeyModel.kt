/*
 * Pairs a question id with its options text, both held as mutable strings.
 */
package com.app.zakra.models

class QuestionOptionKeyModel(var question_id: String, var options: String)
