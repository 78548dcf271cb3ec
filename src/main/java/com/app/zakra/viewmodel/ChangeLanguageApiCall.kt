/*
 * Sends the stored map to the repository's changeLanguage call and returns its
 * CommonResponseModel.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

class ChangeLanguageApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * Each call reuses the same map, so changes made to it before the call are sent.
     */
    suspend operator fun invoke(): CommonResponseModel {
        return authViewModel.authRepo.changeLanguage(hashMap)
    }
}
