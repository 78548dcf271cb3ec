/*
 * Signs up by sending multipart text fields plus one image part to the repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.UserDataResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun AuthViewModel.signUpCall(
    map: HashMap<String, RequestBody>,
    image: MultipartBody.Part
): UserDataResponseModel {
    return authRepo.signUp(map, image)
}
