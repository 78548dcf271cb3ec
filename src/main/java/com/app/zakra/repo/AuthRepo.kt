/*
 * Forwards requests to the network layer: each method is a suspend function that passes its
 * arguments unchanged to the method of the same name on retrofitInterface and returns that result.
 * Nothing is cached, mapped or caught, so any exception from a call reaches the caller, which must
 * run inside a coroutine and handle failures itself. Most calls take a HashMap of string
 * parameters. Sign-up, profile edit and private-room creation instead send RequestBody maps with a
 * multipart image.
 */
package com.app.zakra.repo

import com.app.zakra.models.AddMoneyResponseModel
import com.app.zakra.models.AllRoomsResponseModel
import com.app.zakra.models.BaseResponseModel
import com.app.zakra.models.ChapterListingResponseModel
import com.app.zakra.models.CheckIsPlayedQuizResponseModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.models.CreatePrivateRoomResponseModel
import com.app.zakra.models.DeleteNotificationsResponseModel
import com.app.zakra.models.ForgotPasswordResponseModel
import com.app.zakra.models.GetChatResponseModel
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.app.zakra.models.GetPrivateRoomResponseModel
import com.app.zakra.models.GetUserResponseModel
import com.app.zakra.models.HomeRoomDataResponse
import com.app.zakra.models.LeaderBoardResponseModel
import com.app.zakra.models.ManageRoomMembersResponseModel
import com.app.zakra.models.NotificationListResponseModel
import com.app.zakra.models.QuizListingResponseModel
import com.app.zakra.models.QuizQuestionOptionsResponseModel
import com.app.zakra.models.SubjectListingResponseModel
import com.app.zakra.models.TermsAndPrivacyResponseModel
import com.app.zakra.models.UserDataResponseModel
import com.app.zakra.models.WalletAmountResponseModel
import com.app.zakra.models.WalletAmountWithdrawResponseModel
import com.app.zakra.models.WithdrawAmountResponseModel
import com.app.zakra.network.RetrofitInterface
import com.app.zakra.network.retrofitService

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Keeps no state besides the interface reference, which nothing here reassigns, so any number of
 * instances can be created and behave alike.
 */
class AuthRepo {

    /**
     * retrofitService is built once, on first use, and every AuthRepo shares it.
     */
    private var retrofitInterface: RetrofitInterface = retrofitService




    /**
     * Nothing here persists the result; keeping the session is left to the caller, for example by
     * storing the returned body with SharePrefs.storeUserModel and setting storeisLogin.
     */
    suspend fun login(params: HashMap<String, String>): UserDataResponseModel {
        return retrofitInterface.login(params)
    }

    /**
     * Text fields arrive as RequestBody values so they travel as multipart parts next to the file;
     * the picture is required, as the sign-up screen always sends one.
     */
    suspend fun signUp(
        map: HashMap<String, RequestBody>,
     image : MultipartBody.Part
    ): UserDataResponseModel {
        return retrofitInterface.signUp(map,image)
    }

    /**
     * Shares BaseResponseModel with changePassword and editProfile, so one handler can read the
     * result of all three.
     */
    suspend fun verifyOtp(params: HashMap<String, String>): BaseResponseModel {
        return retrofitInterface.verifyOtp(params)
    }
   /**
    * Sends no arguments from this layer; the call depends only on how retrofitService itself is
    * set up.
    */
   suspend fun getProfile(): UserDataResponseModel {
        return retrofitInterface.getProfile()
    }
    /**
     * Unlike signUp and createPrivateRoom, the image may be null, and that null is passed straight
     * on, so callers can leave out a new picture.
     */
    suspend fun editProfile(map: HashMap<String, RequestBody>,image : MultipartBody.Part?): BaseResponseModel{
        return retrofitInterface.editProfile(map,image)
    }

    /**
     * Returns UserDataResponseModel like login and getProfile, so its body has the same shape that
     * storeUserModel saves.
     */
    suspend fun updateNotificationStatus(params: HashMap<String, String>): UserDataResponseModel {
        return retrofitInterface.updateNotificationStatus(params)
    }
    suspend fun changePassword(params: HashMap<String, String>): BaseResponseModel {
        return retrofitInterface.changePassword(params)
    }
    suspend fun getTermsAndPrivacy(params: HashMap<String, String>): TermsAndPrivacyResponseModel{
        return retrofitInterface.getTermsAndPrivacy(params)
    }
    suspend fun getQuizList(): QuizListingResponseModel {
        return retrofitInterface.getQuizList()
    }
    suspend fun getHomeRoomData(): HomeRoomDataResponse {
        return retrofitInterface.getHomeRoomData()
    }
    suspend fun getSubjectListing(params: HashMap<String, String>): SubjectListingResponseModel {
        return retrofitInterface.getSubjectListing(params)
    }
    /**
     * The only method here that takes a single String rather than a parameter map; the id goes
     * through unchanged.
     */
    suspend fun getChapterListing(id: String): ChapterListingResponseModel {
        return retrofitInterface.getChapterListing(id)
    }
    suspend fun getUser(params: HashMap<String, String>): GetUserResponseModel {
        return retrofitInterface.getUser(params)
    }
    /**
     * Like signUp, the image part is required and non-null, sent beside RequestBody text fields.
     */
    suspend fun createPrivateRoom(
        map: HashMap<String, RequestBody>,
        image : MultipartBody.Part
    ): CreatePrivateRoomResponseModel{
        return retrofitInterface.createPrivateRoom(map,image)
    }
    suspend fun getPrivateRooms(): GetPrivateRoomResponseModel {
        return retrofitInterface.getPrivateRooms()
    }
    suspend fun getAllRooms(): AllRoomsResponseModel{
        return retrofitInterface.getAllRooms()
    }
    suspend fun changeRoom(params: HashMap<String, String>): ManageRoomMembersResponseModel {
        return retrofitInterface.changeRoom(params)
    }
    /**
     * Parameters go through untouched, so which questions come back depends entirely on the keys
     * the caller puts in the map.
     */
    suspend fun getQuizQuestionWithOption(params: HashMap<String, String>): QuizQuestionOptionsResponseModel{
        return retrofitInterface.getQuizQuestionWithOption(params)
    }
    suspend fun submitDefaultRoomQuiz(params: HashMap<String, String>): CommonResponseModel {
        return retrofitInterface.submitDefaultRoomQuiz(params)
    }
    suspend fun getPrivateRoomMembers(params: HashMap<String, String>): GetPrivateRoomMembersResponse {
        return retrofitInterface.getPrivateRoomMembers(params)
    }
    /**
     * getWalletAmount and getWalletAmountWithdraw both take no arguments but return different
     * models, so their results are not interchangeable.
     */
    suspend fun getWalletAmount(): WalletAmountResponseModel {
        return retrofitInterface.getWalletAmount()
    }

    suspend fun addMoney(params: HashMap<String, String>): AddMoneyResponseModel {
        return retrofitInterface.addMoney(params)
    }

    /**
     * Takes a parameter map and returns CommonResponseModel, the same type as acceptReject, logout
     * and several other calls here.
     */
    suspend fun success(params: HashMap<String, String>): CommonResponseModel {
        return retrofitInterface.success(params)
    }
    suspend fun getNotificationList(): NotificationListResponseModel {
        return retrofitInterface.getNotificationList()
    }
    suspend fun acceptReject(params: HashMap<String, String>): CommonResponseModel{
        return retrofitInterface.acceptReject(params)
    }
    suspend fun deleteNotification(params: HashMap<String, String>): DeleteNotificationsResponseModel{
        return retrofitInterface.deleteNotification(params)
    }
    /**
     * Only the network call: nothing in SharePrefs is cleared here, so dropping the stored login
     * flag, model and token is left to the caller, for example through clearSharedPreference.
     */
    suspend fun logout(): CommonResponseModel{
        return retrofitInterface.logout()
    }
    suspend fun getChat(): GetChatResponseModel {
        return retrofitInterface.getChat()
    }
    suspend fun forgotPassword(params: HashMap<String, String>): ForgotPasswordResponseModel {
        return retrofitInterface.forgotPassword(params)
    }
    suspend fun getWalletAmountWithdraw(): WalletAmountWithdrawResponseModel {
        return retrofitInterface.getWalletAmountWithdraw()
    }
    suspend fun withdrawAmount(params: HashMap<String, String>): WithdrawAmountResponseModel {
        return retrofitInterface.withdrawAmount(params)
    }
    /**
     * Returns WithdrawAmountResponseModel, the same type as withdrawAmount, so one code path can
     * handle both results.
     */
    suspend fun buyNowApi(params: HashMap<String, String>): WithdrawAmountResponseModel {
        return retrofitInterface.buyNowApi(params)
    }
    suspend fun resendOtp(params: HashMap<String, String>): CommonResponseModel {
        return retrofitInterface.resendOtp(params)
    }
    suspend fun getLeaderBoard(params: HashMap<String, String>): LeaderBoardResponseModel {
        return retrofitInterface.getLeaderBoard(params)
    }
    suspend fun addParticipants(params: HashMap<String, String>): CommonResponseModel {
        return retrofitInterface.addParticipants(params)
    }
    suspend fun changeLanguage(params: HashMap<String, String>): CommonResponseModel {
        return retrofitInterface.changeLanguage(params)
    }
    suspend fun checkIsQuizPlayed(params: HashMap<String, String>): CheckIsPlayedQuizResponseModel {
        return retrofitInterface.checkIsQuizPlayed(params)
    }
    /**
     * Like logout, this leaves local preferences as they are; stored session data outlives the
     * call unless the caller clears it.
     */
    suspend fun deleteAccount(): CommonResponseModel {
        return retrofitInterface.deleteAccount()
    }

}
