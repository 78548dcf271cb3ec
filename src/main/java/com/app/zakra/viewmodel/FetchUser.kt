/*
 * Passes the caller's map to authRepo.getUser, returning its response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.GetUserResponseModel

suspend fun AuthViewModel.fetchUser(hashMap: HashMap<String, String>): GetUserResponseModel {
    return authRepo.getUser(hashMap)
}
