package com.app.zakra.viewmodel

import com.app.zakra.models.CreatePrivateRoomResponseModel

import okhttp3.MultipartBody

/**
 * A null image is forwarded unchanged; the repository decides how to handle it.
 */
class CreatePrivateRoomApiCall(private val authViewModel: AuthViewModel, private val map: HashMap<String, Any>,private val image:MultipartBody.Part?) {
    suspend operator fun invoke(): CreatePrivateRoomResponseModel {
        return authViewModel.authRepo.createPrivateRoom(map,image)
    }
}
