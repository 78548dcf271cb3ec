/*
 * Requests a withdrawal by forwarding the parameter map unchanged to the repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.WithdrawAmountResponseModel

suspend fun AuthViewModel.withdrawAmountCall(hashMap: HashMap<String, String>): WithdrawAmountResponseModel {
    return authRepo.withdrawAmount(hashMap)
}
