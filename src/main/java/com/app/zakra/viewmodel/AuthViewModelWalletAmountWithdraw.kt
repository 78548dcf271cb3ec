/*
 * Fetches wallet withdraw data from the repository; this request takes no parameters.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.WalletAmountWithdrawResponseModel

suspend fun AuthViewModel.walletAmountWithdrawCall(): WalletAmountWithdrawResponseModel {
    return authRepo.getWalletAmountWithdraw()
}
