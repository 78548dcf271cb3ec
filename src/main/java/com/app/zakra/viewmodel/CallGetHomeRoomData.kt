/*
 * Delegates to authRepo.getHomeRoomData, returning its HomeRoomDataResponse without altering it.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.HomeRoomDataResponse

suspend fun AuthViewModel.callGetHomeRoomData(): HomeRoomDataResponse = authRepo.getHomeRoomData()
