/*
 * Passes the caller's string map as-is to authRepo.deleteNotification and returns that suspending
 * call's result.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.DeleteNotificationsResponseModel

import java.util.HashMap

suspend fun AuthViewModel.callDeleteNotification(map:HashMap<String, String>):DeleteNotificationsResponseModel = authRepo.deleteNotification(map)
