/*
 * Logs out through the repository, taking no parameters and returning its common response.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

suspend fun AuthViewModel.logoutCall(): CommonResponseModel {
    return authRepo.logout()
}
