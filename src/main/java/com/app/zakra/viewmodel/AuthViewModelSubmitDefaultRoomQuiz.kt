/*
 * Submits a default room quiz by forwarding the parameter map to the repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

suspend fun AuthViewModel.submitDefaultRoomQuizCall(hashMap: HashMap<String, String>): CommonResponseModel {
    return authRepo.submitDefaultRoomQuiz(hashMap)
}
