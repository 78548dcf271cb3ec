/*
 * Passes the map straight to authRepo.verifyOtp and returns its base response.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.BaseResponseModel

suspend fun AuthViewModel.verifyOtpCall(map: HashMap<String, String>): BaseResponseModel {
    return authRepo.verifyOtp(map)
}
