/*
 * Suspends on authRepo.getProfile with no arguments and returns its result unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.UserDataResponseModel

suspend fun AuthViewModel.fetchProfile(): UserDataResponseModel {
    return authRepo.getProfile()
}
