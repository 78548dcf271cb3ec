/*
 * Requests an OTP resend by handing the parameter map to the repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

suspend fun AuthViewModel.resendOtpCall(hashMap: HashMap<String, String>): CommonResponseModel {
    return authRepo.resendOtp(hashMap)
}
