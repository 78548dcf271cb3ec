/*
 * Suspends on authRepo.getQuizList with no arguments and returns its response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.QuizListingResponseModel

suspend fun AuthViewModel.fetchQuizList(): QuizListingResponseModel {
    return authRepo.getQuizList()
}
