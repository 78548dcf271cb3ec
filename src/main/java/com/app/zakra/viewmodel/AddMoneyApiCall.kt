/*
 * Passes the stored map to the repository's addMoney call and returns its AddMoneyResponseModel.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.AddMoneyResponseModel

class AddMoneyApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * It is a suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke(): AddMoneyResponseModel {
        return authViewModel.authRepo.addMoney(hashMap)
    }
}
