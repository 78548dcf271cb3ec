/*
 * Suspends on authRepo.getWalletAmount with no arguments and returns its response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.WalletAmountResponseModel

suspend fun AuthViewModel.fetchWalletAmount(): WalletAmountResponseModel {
    return authRepo.getWalletAmount()
}
