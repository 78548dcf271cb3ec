/*
 * Suspends on authRepo.getPrivateRooms with no arguments and returns its response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.GetPrivateRoomResponseModel

suspend fun AuthViewModel.fetchPrivateRooms(): GetPrivateRoomResponseModel {
    return authRepo.getPrivateRooms()
}
