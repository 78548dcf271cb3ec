/*
 * Sends the stored map to the repository's addParticipants call and returns its
 * CommonResponseModel.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

class AddParticipantsApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * Nothing is caught here, so errors from the repository reach the caller.
     */
    suspend operator fun invoke(): CommonResponseModel {
        return authViewModel.authRepo.addParticipants(hashMap)
    }
}
