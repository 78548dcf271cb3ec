/*
 * Suspends while authRepo.getQuizQuestionWithOption runs on the given map, then returns its
 * response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.QuizQuestionOptionsResponseModel

suspend fun AuthViewModel.fetchQuizQuestionWithOption(hashMap: HashMap<String, String>): QuizQuestionOptionsResponseModel {
    return authRepo.getQuizQuestionWithOption(hashMap)
}
