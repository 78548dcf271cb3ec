package com.app.zakra.viewmodel

import com.app.zakra.models.BaseResponseModel

import java.util.HashMap

import okhttp3.MultipartBody

/**
 * The map and part are forwarded together in one repository call, unchanged.
 */
suspend fun AuthViewModel.callEditProfile(
    map: HashMap<String, Any>,
    part: MultipartBody.Part
):BaseResponseModel = (authRepo.editProfile(map,part))
