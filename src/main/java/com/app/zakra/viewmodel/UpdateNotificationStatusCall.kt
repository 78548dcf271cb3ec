/*
 * Forwards the notification-status map to authRepo and returns its user data response unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.UserDataResponseModel

suspend fun AuthViewModel.updateNotificationStatusCall(map: HashMap<String, String>): UserDataResponseModel {
    return authRepo.updateNotificationStatus(map)
}
