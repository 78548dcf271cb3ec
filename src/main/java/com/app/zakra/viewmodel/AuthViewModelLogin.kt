/*
 * Suspends while forwarding the login parameter map unchanged to the repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.UserDataResponseModel

suspend fun AuthViewModel.loginCall(hashMap: HashMap<String, String>): UserDataResponseModel {
    return authRepo.login(hashMap)
}
