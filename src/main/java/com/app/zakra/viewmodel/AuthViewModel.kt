package com.app.zakra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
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
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.repo.AuthRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds one private MutableLiveData per request type and exposes it as read-only LiveData through
 * an on… function, so only this class can post results.
 */
class AuthViewModel: BaseViewModel() {
    private val authRepo = AuthRepo()

    /**
     * LiveData keeps its last value, so an observer attached later, for example after a
     * configuration change, gets the last login result again.
     */
    private val _loginResponse = MutableLiveData<UserDataResponseModel>()
    fun onLogin(): LiveData<UserDataResponseModel> = _loginResponse
    /**
     * The map's keys and values go to the repo unchanged; this method does not validate them.
     */
    fun login(hashMap: HashMap<String, String>) {
        showProgress()
        // viewModelScope is cancelled when the view model is cleared, so a pending request is
        // dropped rather than posted to a dead screen.
        viewModelScope.launch(homeExceptionHandler) {
            var result: UserDataResponseModel? = null
            // The qualified this passes the view model itself; a bare this inside launch would be
            // the CoroutineScope.
            result = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                authRepo.login(hashMap)
            }
            // The spinner is hidden before the value is posted, so observers reacting to the
            // result do not see it still showing.
            hideProgress()
            // This uses setValue rather than postValue, which is valid because viewModelScope runs
            // on the main thread. result is nullable, so observers must handle a null value.
            _loginResponse.value = result
        }
    }

    private val _signUpResponse = MutableLiveData<UserDataResponseModel>()
    fun onSignUp(): LiveData<UserDataResponseModel> = _signUpResponse
    /**
     * Sends a multipart request. Each map entry becomes a form part and the image part is
     * required, since its type is non-null.
     */
    fun signUp(map: HashMap<String, RequestBody>, image: MultipartBody.Part) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            var result: UserDataResponseModel? = null
            // This is the same call pattern as login, with the same null and progress handling.
            result = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                authRepo.signUp(map, image)
            }
            hideProgress()
            _signUpResponse.value = result
        }
    }

    private val _verifyOtpResponse = MutableLiveData<BaseResponseModel>()
    fun onVerifyOtp(): LiveData<BaseResponseModel> = _verifyOtpResponse

    private val _getProfileResponse = MutableLiveData<UserDataResponseModel>()
    fun onProfileData(): LiveData<UserDataResponseModel> = _getProfileResponse

    private val _editProfileResponse = MutableLiveData<BaseResponseModel>()
    fun onEditProfile(): LiveData<BaseResponseModel> = _editProfileResponse

    private val _updateNotificationStatusResponse = MutableLiveData<UserDataResponseModel>()
    fun onUpdateNotificationStatus(): LiveData<UserDataResponseModel> = _updateNotificationStatusResponse

    private val _changePasswordResponse = MutableLiveData<BaseResponseModel>()
    fun onChangePassword(): LiveData<BaseResponseModel> = _changePasswordResponse
    private val _getTermsAndPrivacyResponse = MutableLiveData<TermsAndPrivacyResponseModel>()
    fun onTermsAndPrivacy(): LiveData<TermsAndPrivacyResponseModel> = _getTermsAndPrivacyResponse

    private val _getQuizListResponse = MutableLiveData<QuizListingResponseModel>()
    fun onQuizListingData(): LiveData<QuizListingResponseModel> = _getQuizListResponse

    private val _getHomeRoomDataResponse = MutableLiveData<HomeRoomDataResponse>()
    fun onHomeRoomData(): LiveData<HomeRoomDataResponse> = _getHomeRoomDataResponse

    private val _getSubjectListingResponse = MutableLiveData<SubjectListingResponseModel>()
    fun onSubjectListingData(): LiveData<SubjectListingResponseModel> = _getSubjectListingResponse

    private val _getChapterListingResponse = MutableLiveData<ChapterListingResponseModel>()
    fun onChapterListingData(): LiveData<ChapterListingResponseModel> = _getChapterListingResponse

    private val _getUserResponse = MutableLiveData<GetUserResponseModel>()
    fun onUpdatedUserData(): LiveData<GetUserResponseModel> = _getUserResponse

    private val _createPrivateResponse = MutableLiveData<CreatePrivateRoomResponseModel>()
    fun onCreateRoomResponse(): LiveData<CreatePrivateRoomResponseModel> = _createPrivateResponse

    private val _getPrivateRoomResponse = MutableLiveData<GetPrivateRoomResponseModel>()
    fun onGetRoomResponse(): LiveData<GetPrivateRoomResponseModel> = _getPrivateRoomResponse

    private val _getAllRoomResponse = MutableLiveData<AllRoomsResponseModel>()
    fun onGetAllRoomsResponse(): LiveData<AllRoomsResponseModel> = _getAllRoomResponse

    private val _changeRoomResponse = MutableLiveData<ManageRoomMembersResponseModel>()
    fun onManageRoomMembersResponse(): LiveData<ManageRoomMembersResponseModel> = _changeRoomResponse

    private val _quizQuestionOptionsResponse = MutableLiveData<QuizQuestionOptionsResponseModel>()
    fun onQuizQuestionOptionsResponse(): LiveData<QuizQuestionOptionsResponseModel> = _quizQuestionOptionsResponse

    private val _submitDefaultQuizResponse = MutableLiveData<CommonResponseModel>()
    fun onSubmitDefaultQuizResponse(): LiveData<CommonResponseModel> = _submitDefaultQuizResponse

    private val _getPrivateRoomMembersResponse = MutableLiveData<GetPrivateRoomMembersResponse>()
    fun onGetPrivateRoomMembersResponse(): LiveData<GetPrivateRoomMembersResponse> = _getPrivateRoomMembersResponse

    private val _getWalletAmountResponse = MutableLiveData<WalletAmountResponseModel>()
    fun onGetWalletAmountResponse(): LiveData<WalletAmountResponseModel> = _getWalletAmountResponse

    private val _addMoneyResponse = MutableLiveData<AddMoneyResponseModel>()
    fun onAddMoneyResponse(): LiveData<AddMoneyResponseModel> = _addMoneyResponse

    /**
     * Several requests share CommonResponseModel. Each one has its own LiveData so that a screen
     * observing one request is not triggered by another.
     */
    private val _successResponse = MutableLiveData<CommonResponseModel>()
    fun onSuccessResponse(): LiveData<CommonResponseModel> = _successResponse

    private val _getNotificationListResponse = MutableLiveData<NotificationListResponseModel>()
    fun onGetNotificationListResponse(): LiveData<NotificationListResponseModel> = _getNotificationListResponse

    private val _acceptRejectResponse = MutableLiveData<CommonResponseModel>()
    fun onAcceptRejectResponse(): LiveData<CommonResponseModel> = _acceptRejectResponse

    private val _deleteNotificationResponse = MutableLiveData<DeleteNotificationsResponseModel>()
    fun onDeleteNotificationResponse(): LiveData<DeleteNotificationsResponseModel> = _deleteNotificationResponse

    private val _logoutResponse = MutableLiveData<CommonResponseModel>()
    fun onLogoutResponse(): LiveData<CommonResponseModel> = _logoutResponse

    private val _getChatResponse = MutableLiveData<GetChatResponseModel>()
    fun onGetChatListResponse(): LiveData<GetChatResponseModel> = _getChatResponse

    private val _forgotPasswordResponse = MutableLiveData<ForgotPasswordResponseModel>()
    fun onForgotPasswordResponse(): LiveData<ForgotPasswordResponseModel> = _forgotPasswordResponse

    private val _walletAmountWithdrawResponse = MutableLiveData<WalletAmountWithdrawResponseModel>()
    fun onWalletAmountWithdrawResponse(): LiveData<WalletAmountWithdrawResponseModel> = _walletAmountWithdrawResponse

    private val _withdrawAmountResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    fun onWithdrawAmountResponse(): LiveData<WithdrawAmountResponseModel> = _withdrawAmountResponseModel

    /**
     * This holds the same type as the withdraw result but is a separate LiveData, so buy-now
     * observers never receive withdraw responses and the reverse.
     */
    private val _buyNowApiResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    fun onBuyNowApiResponse(): LiveData<WithdrawAmountResponseModel> = _buyNowApiResponseModel

    private val _resendOtpApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onResendOtpApiResponse(): LiveData<CommonResponseModel> = _resendOtpApiResponseModel

    private val _leaderBoardApiResponseModel = MutableLiveData<LeaderBoardResponseModel>()
    fun onLeaderBoardApiResponse(): LiveData<LeaderBoardResponseModel> = _leaderBoardApiResponseModel

    private val _addParticipantsApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onAddParticipantsApiResponse(): LiveData<CommonResponseModel> = _addParticipantsApiResponseModel

    private val _changeLanguageApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onChangeLanguageApiResponse(): LiveData<CommonResponseModel> = _changeLanguageApiResponseModel

    private val _checkIsQuizPlayedApiResponseModel = MutableLiveData<CheckIsPlayedQuizResponseModel>()
    fun onCheckIsQuizPlayedApiResponse(): LiveData<CheckIsPlayedQuizResponseModel> = _checkIsQuizPlayedApiResponseModel

    private val _deleteAccountResponseModel = MutableLiveData<CommonResponseModel>()
    fun onDeleteAccountResponse(): LiveData<CommonResponseModel> = _deleteAccountResponseModel

    /**
     * Declared after login and signUp, but properties initialize in declaration order before any
     * method can run, so it is set by the time either launches. An initializer above this line
     * that launched a coroutine would see it as null.
     */
    private val homeExceptionHandler = CoroutineExceptionHandler { _, exception ->
        hideProgress()
        exception.printStackTrace()
    }
}
