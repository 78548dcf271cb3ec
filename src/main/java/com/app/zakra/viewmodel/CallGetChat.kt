/*
 * Suspends on authRepo.getChat with no input and returns its response directly.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.GetChatResponseModel

suspend fun AuthViewModel.callGetChat():GetChatResponseModel = authRepo.getChat()
