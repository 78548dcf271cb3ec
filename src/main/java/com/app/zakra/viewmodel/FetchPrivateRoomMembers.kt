/*
 * Suspends while authRepo.getPrivateRoomMembers runs on the given map, then returns its response
 * unchanged.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.GetPrivateRoomMembersResponse

suspend fun AuthViewModel.fetchPrivateRoomMembers(hashMap: HashMap<String, String>): GetPrivateRoomMembersResponse {
    return authRepo.getPrivateRoomMembers(hashMap)
}
