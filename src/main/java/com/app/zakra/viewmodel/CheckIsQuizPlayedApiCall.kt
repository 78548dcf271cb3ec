/*
 * Passes the stored map to the repository's checkIsQuizPlayed call and returns its response
 * unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CheckIsPlayedQuizResponseModel

class CheckIsQuizPlayedApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * The response is returned without checks, so the caller reads the played state from it.
     */
    suspend operator fun invoke(): CheckIsPlayedQuizResponseModel {
        return authViewModel.authRepo.checkIsQuizPlayed(hashMap)
    }
}
