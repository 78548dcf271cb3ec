package com.app.zakra.viewmodel

import com.app.zakra.models.CreatePrivateRoomResponseModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The image part is required, as the repository's createPrivateRoom takes a non-null one.
 */
class CreatePrivateRoomApiCall(private val authViewModel: AuthViewModel, private val map: HashMap<String, RequestBody>,private val image:MultipartBody.Part) {
    suspend operator fun invoke(): CreatePrivateRoomResponseModel {
        return authViewModel.authRepo.createPrivateRoom(map,image)
    }
}
