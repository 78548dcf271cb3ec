/*
 * Takes no arguments, suspends on authRepo.getAllRooms and returns its result directly.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.AllRoomsResponseModel

suspend fun AuthViewModel.callGetAllRooms():AllRoomsResponseModel = authRepo.getAllRooms()
