/*
 * Suspends on authRepo.deleteAccount and returns its CommonResponseModel unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.CommonResponseModel

suspend fun AuthViewModel.callDeleteAccount():CommonResponseModel = authRepo.deleteAccount()
