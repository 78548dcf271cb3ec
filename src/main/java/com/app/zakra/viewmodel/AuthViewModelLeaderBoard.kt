/*
 * Suspends while passing the leaderboard request parameters straight to the view model's
 * repository.
 */
package com.app.zakra.viewmodel

import com.app.zakra.models.LeaderBoardResponseModel

suspend fun AuthViewModel.leaderBoardCall(hashMap: HashMap<String, String>): LeaderBoardResponseModel {
    return authRepo.getLeaderBoard(hashMap)
}
