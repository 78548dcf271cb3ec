/*
 * Passes the stored map to the repository's changePassword call and returns its BaseResponseModel.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.BaseResponseModel

class ChangePasswordApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * Any exception from the repository passes through here to the calling coroutine.
     */
    suspend operator fun invoke(): BaseResponseModel {
        return authViewModel.authRepo.changePassword(hashMap)
    }
}
