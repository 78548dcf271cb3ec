/*
 * Hands the string map straight to authRepo.forgotPassword, returning its response model
 * unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.ForgotPasswordResponseModel

import java.util.HashMap

suspend fun AuthViewModel.callForgotPassword(map: HashMap<String, String>):ForgotPasswordResponseModel =
    authRepo.forgotPassword(map)
