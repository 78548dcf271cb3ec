/*
 * Passes the stored map to the repository's buyNowApi call and returns the withdrawal-shaped
 * response.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.WithdrawAmountResponseModel

class BuyNowApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * The operator modifier lets callers write the instance name followed by ().
     */
    suspend operator fun invoke(): WithdrawAmountResponseModel {
        return authViewModel.authRepo.buyNowApi(hashMap)
    }
}
