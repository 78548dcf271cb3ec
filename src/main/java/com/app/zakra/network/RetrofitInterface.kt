/*
 * Declares the app's HTTP API for Retrofit: RetrofitClient.create() builds a client whose calls go
 * to paths under BASE_URL, carry the saved token header, and have their JSON replies decoded by
 * Gson into the named models. Each method suspends, so it must be called from a coroutine; with
 * Retrofit a non-2xx reply throws HttpException and a transport failure throws IOException instead
 * of returning a model.
 */
package com.app.zakra.network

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

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Paths here have no leading slash, so Retrofit resolves them under BASE_URL; a leading "/" would
 * resolve from the host root instead.
 */
interface RetrofitInterface {

    //signup
    @Multipart
    @POST("singup")
    suspend fun signUp(
        @PartMap map: HashMap<String, RequestBody>, @Part image: MultipartBody.Part,
    ): UserDataResponseModel


    //Login
    @FormUrlEncoded
    @POST("signin")
    suspend fun login(@FieldMap params: HashMap<String, String>): UserDataResponseModel


    //forgot password
    @FormUrlEncoded
    @POST("forgotpassword")
    suspend fun forgotPassword(@FieldMap params: HashMap<String, String>): ForgotPasswordResponseModel


    //resend otp
    @FormUrlEncoded
    @POST("resendOtp")
    suspend fun resendOtp(@FieldMap params: HashMap<String, String>): CommonResponseModel

    //change Password
    @FormUrlEncoded
    @POST("changePassword")
    suspend fun changePassword(@FieldMap params: HashMap<String, String>): BaseResponseModel

    //verify otp
    @FormUrlEncoded
    @POST("otpVerify")
    suspend fun verifyOtp(@FieldMap params: HashMap<String, String>): BaseResponseModel


    //signout
    @POST("logout")
    suspend fun logout(): CommonResponseModel


    //get profile api
    @GET("get_Profile")
    suspend fun getProfile(): UserDataResponseModel


    //edit profile
    @Multipart
    @POST("editProfile")
    suspend fun editProfile(
        @PartMap map: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?,
    ): BaseResponseModel


    /**
     * Same endpoint as getWalletAmountWithdraw; the reply is decoded into a different model, and
     * Gson skips JSON fields a model does not declare.
     */
    @GET("wallet_amount")
    suspend fun getWalletAmount(): WalletAmountResponseModel


    /**
     * FieldMap values are form-encoded into the body, so "a&b" is sent as "a%26b"; the HashMap's
     * iteration order sets the field order.
     */
    @FormUrlEncoded
    @POST("withdraw_amount")
    suspend fun withdrawAmount(@FieldMap params: HashMap<String, String>): WithdrawAmountResponseModel

    /**
     * Posts the caller's fields to "success" and decodes the shared CommonResponseModel.
     */
    @FormUrlEncoded
    @POST("success")
    suspend fun success(@FieldMap params: HashMap<String, String>): CommonResponseModel

    /**
     * Shares WithdrawAmountResponseModel with withdrawAmount, so changing that model affects both
     * calls.
     */
    @FormUrlEncoded
    @POST("buy_now")
    suspend fun buyNowApi(@FieldMap params: HashMap<String, String>): WithdrawAmountResponseModel

    /**
     * Same GET as getWalletAmount; only the model the reply is decoded into differs.
     */
    @GET("wallet_amount")
    suspend fun getWalletAmountWithdraw(): WalletAmountWithdrawResponseModel


    /**
     * No field names are fixed here; the caller's map supplies all of them.
     */
    @FormUrlEncoded
    @POST("add_money")
    suspend fun addMoney(@FieldMap params: HashMap<String, String>): AddMoneyResponseModel


    /**
     * Sends no parameters; the only per-user data in the request is the interceptor's token
     * header.
     */
    @GET("delete_account")
    suspend fun deleteAccount(): CommonResponseModel


    /**
     * Parameterless like deleteAccount; the token header is the only per-user input.
     */
    @GET("notificatin_list")
    suspend fun getNotificationList(): NotificationListResponseModel


    /**
     * Which notifications are affected comes solely from the caller's fields.
     */
    @FormUrlEncoded
    @POST("deleteNotification")
    suspend fun deleteNotification(@FieldMap params: HashMap<String, String>): DeleteNotificationsResponseModel


    /**
     * Decodes into UserDataResponseModel, as login, signUp and getProfile do.
     */
    @FormUrlEncoded
    @POST("notificatin_status")
    suspend fun updateNotificationStatus(@FieldMap params: HashMap<String, String>): UserDataResponseModel

    /**
     * Retrofit percent-encodes id into {id}: "4" gives "chapter_listing/4", while "a/b" gives
     * "chapter_listing/a%2Fb".
     */
    @GET("chapter_listing/{id}")
    suspend fun getChapterListing(@Path("id") id: String): ChapterListingResponseModel

    /**
     * Any filters travel as form fields, not in the URL.
     */
    @FormUrlEncoded
    @POST("subjet_listing")
    suspend fun getSubjectListing(@FieldMap params: HashMap<String, String>): SubjectListingResponseModel

    /**
     * Distinct from getQuizList, which calls "userPlayQuiz" by GET.
     */
    @FormUrlEncoded
    @POST("quizList")
    suspend fun getQuizQuestionWithOption(@FieldMap params: HashMap<String, String>): QuizQuestionOptionsResponseModel


    /**
     * Parameterless GET to "reply" that relies on the token header alone.
     */
    @GET("reply")
    suspend fun getChat(): GetChatResponseModel


    /**
     * The quiz to check is identified only through the caller's fields.
     */
    @FormUrlEncoded
    @POST("PlayQuiz")
    suspend fun checkIsQuizPlayed(@FieldMap params: HashMap<String, String>): CheckIsPlayedQuizResponseModel


    /**
     * Posts the caller's fields to "cms" and decodes TermsAndPrivacyResponseModel.
     */
    @FormUrlEncoded
    @POST("cms")
    suspend fun getTermsAndPrivacy(@FieldMap params: HashMap<String, String>): TermsAndPrivacyResponseModel


    /**
     * A single endpoint; any choice between outcomes must travel in the caller's fields.
     */
    @FormUrlEncoded
    @POST("roomAcceptReject")
    suspend fun acceptReject(@FieldMap params: HashMap<String, String>): CommonResponseModel


    /**
     * Parameterless GET, separate from room_listing and privateRoom_listing.
     */
    @GET("AllRoomListing")
    suspend fun getAllRooms(): AllRoomsResponseModel


    @GET("room_listing")
    suspend fun getHomeRoomData(): HomeRoomDataResponse


    /**
     * Takes no parameters; only the token header varies per user.
     */
    @GET("userPlayQuiz")
    suspend fun getQuizList(): QuizListingResponseModel


    /**
     * Submitted data must be flattened into string form fields, since FieldMap here holds only
     * String values.
     */
    @FormUrlEncoded
    @POST("deafultRoomQuizSubmit")
    suspend fun submitDefaultRoomQuiz(@FieldMap params: HashMap<String, String>): CommonResponseModel


    /**
     * Decodes LeaderBoardResponseModel from a form POST to "getLeaderboard".
     */
    @FormUrlEncoded
    @POST("getLeaderboard")
    suspend fun getLeaderBoard(@FieldMap params: HashMap<String, String>): LeaderBoardResponseModel


    /**
     * Calls "getRoomById" despite the method name and decodes GetPrivateRoomMembersResponse.
     */
    @FormUrlEncoded
    @POST("getRoomById")
    suspend fun getPrivateRoomMembers(@FieldMap params: HashMap<String, String>): GetPrivateRoomMembersResponse


    /**
     * Search terms come from the caller's fields.
     */
    @FormUrlEncoded
    @POST("search_user")
    suspend fun getUser(@FieldMap params: HashMap<String, String>): GetUserResponseModel


    /**
     * changeRoom maps to "manageMembers", returning ManageRoomMembersResponseModel.
     */
    @FormUrlEncoded
    @POST("manageMembers")
    suspend fun changeRoom(@FieldMap params: HashMap<String, String>): ManageRoomMembersResponseModel


    /**
     * Posts to "add_participants"; the reply decodes as CommonResponseModel.
     */
    @FormUrlEncoded
    @POST("add_participants")
    suspend fun addParticipants(@FieldMap params: HashMap<String, String>): CommonResponseModel



    /**
     * The chosen language is passed only through the caller's form fields.
     */
    @FormUrlEncoded
    @POST("change_language")
    suspend fun changeLanguage(@FieldMap params: HashMap<String, String>): CommonResponseModel



    /**
     * Parameterless GET whose result rests on the token header.
     */
    @GET("privateRoom_listing")
    suspend fun getPrivateRooms(): GetPrivateRoomResponseModel


    /**
     * Each PartMap key becomes a part name whose body is the mapped RequestBody. The image part is
     * non-null, so every request must include one; the same holds for signUp, while editProfile
     * may leave the picture out.
     */
    @Multipart
    @POST("createRoom")
    suspend fun createPrivateRoom(
        @PartMap map: HashMap<String, RequestBody>, @Part image: MultipartBody.Part,
    ): CreatePrivateRoomResponseModel

}
