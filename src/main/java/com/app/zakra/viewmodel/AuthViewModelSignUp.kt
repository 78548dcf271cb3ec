package com.app.zakra.viewmodel

import com.app.zakra.models.UserDataResponseModel
import okhttp3.MultipartBody

/**
 * The map and image part go through untouched, and failures propagate.
 */
suspend fun AuthViewModel.signUpCall(
    map: HashMap<String, String>,
    image: MultipartBody.Part
): UserDataResponseModel {
    return authRepo.signUp(map, image)
}
