/*
 * Suspends on authRepo.getNotificationList with no arguments and returns its result unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.NotificationListResponseModel

suspend fun AuthViewModel.callGetNotificationList():NotificationListResponseModel = authRepo.getNotificationList()
