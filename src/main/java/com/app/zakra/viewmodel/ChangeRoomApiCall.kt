/*
 * Sends the stored map to the repository's changeRoom call and returns the room-members response.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.ManageRoomMembersResponseModel

class ChangeRoomApiCall(private val authViewModel: AuthViewModel, private val hashMap: HashMap<String, String>) {
    /**
     * It must be called from a coroutine, because it suspends until the repository returns.
     */
    suspend operator fun invoke(): ManageRoomMembersResponseModel {
        return authViewModel.authRepo.changeRoom(hashMap)
    }
}
