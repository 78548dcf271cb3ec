/*
 * Sends the map given at construction to the repository's acceptReject call and returns its
 * response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

class AcceptRejectApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    suspend operator fun invoke(): CommonResponseModel {
        return authViewModel.authRepo.acceptReject(hashMap)
    }
}
