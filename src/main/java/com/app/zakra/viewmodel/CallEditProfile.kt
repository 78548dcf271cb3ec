package com.app.zakra.viewmodel

import com.app.zakra.models.BaseResponseModel

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The map and part are forwarded together in one repository call, unchanged; a null part sends no
 * picture.
 */
suspend fun AuthViewModel.callEditProfile(
    map: HashMap<String, RequestBody>,
    part: MultipartBody.Part?
):BaseResponseModel = (authRepo.editProfile(map,part))
