/*
 * Sends requests for screens and publishes each result. Every request method calls showProgress,
 * launches a coroutine in viewModelScope guarded by homeExceptionHandler, obtains one result,
 * calls hideProgress, and writes the result into its own private MutableLiveData. Screens observe
 * that field through a matching read-only LiveData getter. Results are obtained in one of two
 * ways: through ApiCallsHandler.safeApiCall with this view model as the error emitter, or inside
 * withContext(Dispatchers.IO) with a local catch that sorts the exception into onError reports and
 * yields null. In the second way a failed request still publishes null, so observers must handle
 * null. Progress and error reporting come from BaseViewModel, and the only other shared state is
 * authRepo and the LiveData fields.
 */
package com.app.zakra.viewmodel

import android.util.Log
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
import com.app.zakra.network.ErrorType
import com.app.zakra.repo.AuthRepo
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Inherits showProgress, hideProgress and onError from BaseViewModel, and is passed as
 * this@AuthViewModel wherever a request or safeApiCall takes an extra argument for errors. Each
 * request method returns at once, and its result arrives later through the LiveData it writes.
 */
class AuthViewModel: BaseViewModel() {
    /**
     * One repository per view model instance. Some methods call it directly inside safeApiCall;
     * others call functions such as verifyOtpCall or ChangePasswordApiCall instead. It is
     * internal, so code elsewhere in the module can reach this same instance.
     */
    internal val authRepo = AuthRepo()

    /**
     * Every result uses this pairing: a private MutableLiveData that only this class writes, and
     * an on… function that returns the same object typed as LiveData, so observers can read it but
     * not set it. LiveData keeps its last value, so an observer attached later, for example after
     * a configuration change, receives the last login result again.
     */
    private val _loginResponse = MutableLiveData<UserDataResponseModel>()
    fun onLogin(): LiveData<UserDataResponseModel> = _loginResponse
    /**
     * Passes the map to authRepo.login unchanged, so an empty map reaches it empty, and publishes
     * whatever safeApiCall returns to _loginResponse.
     */
    fun login(hashMap: HashMap<String, String>) {
        // Called on the caller's thread before the coroutine starts, so the indicator is shown
        // even if the request finishes almost at once. It is matched by the hideProgress later in
        // the launch body, and homeExceptionHandler also calls hideProgress if the body throws.
        showProgress()
        // viewModelScope runs on the main dispatcher and is cancelled when the view model is
        // cleared, so a request still running at that point is abandoned. Any exception that
        // escapes this block goes to homeExceptionHandler.
        viewModelScope.launch(homeExceptionHandler) {
            // This view model is passed as the first argument, so the errors that safeApiCall
            // reports reach this view model's error handling. result is nullable, and whatever
            // safeApiCall returns, null included, is published.
            val result = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                authRepo.login(hashMap)
            }
            // Progress is hidden before the result is published. An observer that reacts to the
            // result, for example by opening the next screen, therefore finds the indicator
            // already gone.
            hideProgress()
            // value, not postValue, fits here because the launch body runs on the main dispatcher.
            // Each call overwrites the previous result, so when two logins overlap, the one that
            // finishes last is what observers keep.
            _loginResponse.value = result
        }
    }

    /**
     * Holds the sign-up result. Like every other result field, it is written by exactly one
     * request method.
     */
    private val _signUpResponse = MutableLiveData<UserDataResponseModel>()
    fun onSignUp(): LiveData<UserDataResponseModel> = _signUpResponse
    /**
     * Text fields arrive in map as RequestBody values and image is a single required part. Both
     * reach authRepo.signUp unchanged.
     */
    fun signUp(map: HashMap<String, RequestBody>, image: MultipartBody.Part) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val result = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                authRepo.signUp(map, image)
            }
            hideProgress()
            _signUpResponse.value = result
        }
    }

    /**
     * Written by verifyOtp below. It receives null when that call fails, because verifyOtp catches
     * the error itself and turns it into null.
     */
    private val _verifyOtpResponse = MutableLiveData<BaseResponseModel>()
    fun onVerifyOtp(): LiveData<BaseResponseModel> = _verifyOtpResponse

    private val _getProfileResponse = MutableLiveData<UserDataResponseModel>()
    fun onGetProfile(): LiveData<UserDataResponseModel> = _getProfileResponse

    private val _editProfileResponse = MutableLiveData<BaseResponseModel>()
    fun onEditProfile(): LiveData<BaseResponseModel> = _editProfileResponse

    /**
     * Carries a UserDataResponseModel, the same type as the login and profile results, but lives
     * in a separate field so observers of those results are not triggered by a notification-status
     * update.
     */
    private val _updateNotificationStatusResponse = MutableLiveData<UserDataResponseModel>()
    fun onUpdateNotificationStatus(): LiveData<UserDataResponseModel> = _updateNotificationStatusResponse

    private val _changePasswordResponse = MutableLiveData<BaseResponseModel>()
    fun onChangePassword(): LiveData<BaseResponseModel> = _changePasswordResponse
    private val _getTermsAndPrivacyResponse = MutableLiveData<TermsAndPrivacyResponseModel>()
    fun onGetTermsAndPrivacy(): LiveData<TermsAndPrivacyResponseModel> = _getTermsAndPrivacyResponse

    private val _getQuizListResponse = MutableLiveData<QuizListingResponseModel>()
    fun onGetQuizList(): LiveData<QuizListingResponseModel> = _getQuizListResponse

    private val _getHomeRoomDataResponse = MutableLiveData<HomeRoomDataResponse>()
    fun onGetHomeRoomData(): LiveData<HomeRoomDataResponse> = _getHomeRoomDataResponse

    private val _getSubjectListingResponse = MutableLiveData<SubjectListingResponseModel>()
    fun onGetSubjectListing(): LiveData<SubjectListingResponseModel> = _getSubjectListingResponse

    private val _getChapterListingResponse = MutableLiveData<ChapterListingResponseModel>()
    fun onGetChapterListing(): LiveData<ChapterListingResponseModel> = _getChapterListingResponse

    private val _getUserResponse = MutableLiveData<GetUserResponseModel>()
    fun onGetUser(): LiveData<GetUserResponseModel> = _getUserResponse

    private val _createPrivateResponse = MutableLiveData<CreatePrivateRoomResponseModel>()
    fun onCreatePrivateRoom(): LiveData<CreatePrivateRoomResponseModel> = _createPrivateResponse

    private val _getPrivateRoomResponse = MutableLiveData<GetPrivateRoomResponseModel>()
    fun onGetPrivateRooms(): LiveData<GetPrivateRoomResponseModel> = _getPrivateRoomResponse

    private val _getAllRoomResponse = MutableLiveData<AllRoomsResponseModel>()
    fun onGetAllRooms(): LiveData<AllRoomsResponseModel> = _getAllRoomResponse

    private val _changeRoomResponse = MutableLiveData<ManageRoomMembersResponseModel>()
    fun onChangeRooms(): LiveData<ManageRoomMembersResponseModel> = _changeRoomResponse

    private val _quizQuestionOptionsResponse = MutableLiveData<QuizQuestionOptionsResponseModel>()
    fun onQuizOption(): LiveData<QuizQuestionOptionsResponseModel> = _quizQuestionOptionsResponse

    private val _submitDefaultQuizResponse = MutableLiveData<CommonResponseModel>()
    fun onSubmitDefaultQuiz(): LiveData<CommonResponseModel> = _submitDefaultQuizResponse

    private val _getPrivateRoomMembersResponse = MutableLiveData<GetPrivateRoomMembersResponse>()
    fun onGetPrivateRoomMembers(): LiveData<GetPrivateRoomMembersResponse> = _getPrivateRoomMembersResponse

    private val _getWalletAmountResponse = MutableLiveData<WalletAmountResponseModel>()
    fun onGetWalletAmount(): LiveData<WalletAmountResponseModel> = _getWalletAmountResponse

    private val _addMoneyResponse = MutableLiveData<AddMoneyResponseModel>()
    fun onAddMoney(): LiveData<AddMoneyResponseModel> = _addMoneyResponse

    /**
     * _successResponse, _acceptRejectResponse and _logoutResponse all hold CommonResponseModel but
     * are separate fields. A screen knows which request produced a result by which LiveData fires.
     */
    private val _successResponse = MutableLiveData<CommonResponseModel>()
    fun onSuccessResponse(): LiveData<CommonResponseModel> = _successResponse

    private val _getNotificationListResponse = MutableLiveData<NotificationListResponseModel>()
    fun onGetNotificationList(): LiveData<NotificationListResponseModel> = _getNotificationListResponse

    private val _acceptRejectResponse = MutableLiveData<CommonResponseModel>()
    fun onAcceptReject(): LiveData<CommonResponseModel> = _acceptRejectResponse

    private val _deleteNotificationResponse = MutableLiveData<DeleteNotificationsResponseModel>()
    fun onDeleteNotification(): LiveData<DeleteNotificationsResponseModel> = _deleteNotificationResponse

    private val _logoutResponse = MutableLiveData<CommonResponseModel>()
    fun onLogout(): LiveData<CommonResponseModel> = _logoutResponse

    private val _getChatResponse = MutableLiveData<GetChatResponseModel>()
    fun onGetChat(): LiveData<GetChatResponseModel> = _getChatResponse

    private val _forgotPasswordResponse = MutableLiveData<ForgotPasswordResponseModel>()
    fun onForgotPassword(): LiveData<ForgotPasswordResponseModel> = _forgotPasswordResponse

    private val _walletAmountWithdrawResponse = MutableLiveData<WalletAmountWithdrawResponseModel>()
    fun onWalletAmountWithdrawResponse(): LiveData<WalletAmountWithdrawResponseModel> = _walletAmountWithdrawResponse

    private val _withdrawAmountResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    fun onWithdrawAmountResponseModel(): LiveData<WithdrawAmountResponseModel> = _withdrawAmountResponseModel

    /**
     * Has the same WithdrawAmountResponseModel type as _withdrawAmountResponseModel but is a
     * separate field. buyNowApi writes here and getWithdrawAmount writes there, so their observers
     * never see each other's results.
     */
    private val _buyNowApiResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    fun onBuyNowResponseModel(): LiveData<WithdrawAmountResponseModel> = _buyNowApiResponseModel

    private val _resendOtpApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onResendOtpModel(): LiveData<CommonResponseModel> = _resendOtpApiResponseModel

    private val _leaderBoardApiResponseModel = MutableLiveData<LeaderBoardResponseModel>()
    fun onLeaderBoardModel(): LiveData<LeaderBoardResponseModel> = _leaderBoardApiResponseModel

    private val _addParticipantsApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onAddParticipantsModel(): LiveData<CommonResponseModel> = _addParticipantsApiResponseModel

    private val _changeLanguageApiResponseModel = MutableLiveData<CommonResponseModel>()
    fun onChangeLanguageModel(): LiveData<CommonResponseModel> = _changeLanguageApiResponseModel

    private val _checkIsQuizPlayedApiResponseModel = MutableLiveData<CheckIsPlayedQuizResponseModel>()
    fun onCheckIsQuizPlayedModel(): LiveData<CheckIsPlayedQuizResponseModel> = _checkIsQuizPlayedApiResponseModel

    private val _deleteAccountResponseModel = MutableLiveData<CommonResponseModel>()
    fun onDeleteAccount(): LiveData<CommonResponseModel> = _deleteAccountResponseModel

    /**
     * Runs verifyOtpCall with the given map and handles its errors locally instead of through
     * safeApiCall. The outcome, or null after a failure, goes to _verifyOtpResponse.
     */
    fun verifyOtp(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            // The try/catch is an expression. On success, response is the call's result; on any
            // Exception, the catch block's last value, null, becomes response.
            val response: BaseResponseModel? = try {
                // The request runs off the main thread, and withContext returns its result.
                withContext(Dispatchers.IO) {
                    verifyOtpCall(hashMap)
                }
            } catch (e: Exception) {
                // printStackTrace sends the full trace to standard error. Log.e is given e.cause,
                // not e, so logcat shows the cause's trace when there is one and only the message
                // otherwise.
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                // Branch order matters. SocketTimeoutException is a subclass of IOException, so it
                // must be tested first, or timeouts would be reported as NETWORK. Retrofit's
                // HttpException is not an IOException, so it never falls into those branches.
                when (e) {
                    is retrofit2.HttpException -> {
                        // response() can be null on an HttpException, hence the ?. operator;
                        // getErrorMessage then receives null instead of an error body. Every HTTP
                        // failure status gets this message report.
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        // A 401 adds a second report after the body message. For example, a 401
                        // gives two onError calls, the message and then UNAUTHORIZED, while a 500
                        // or 422 gives only the message.
                        if (e.code() == 401) onError(ErrorType.UNAUTHORIZED)
                    }
                    is java.net.SocketTimeoutException -> onError(ErrorType.TIMEOUT)
                    is java.io.IOException -> onError(ErrorType.NETWORK)
                    else -> onError(ErrorType.UNKNOWN)
                }
                null
            }
            // Reached both on success and after a handled failure, so the indicator is cleared
            // either way.
            hideProgress()
            // After a failure, observers get null and must check the result before using it.
            _verifyOtpResponse.value = response
        }
    }

    /**
     * Follows the same local try/catch flow as verifyOtp, but fetchProfile takes no input. The
     * profile, or null, goes to _getProfileResponse.
     */
    fun getProfile() {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: UserDataResponseModel? = try {
                withContext(Dispatchers.IO) {
                    fetchProfile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) onError(ErrorType.UNAUTHORIZED)
                    }
                    is java.net.SocketTimeoutException -> onError(ErrorType.TIMEOUT)
                    is java.io.IOException -> onError(ErrorType.NETWORK)
                    else -> onError(ErrorType.UNKNOWN)
                }
                null
            }
            hideProgress()
            _getProfileResponse.value = response
        }
    }

    /**
     * image may be null here, unlike in signUp. It reaches callEditProfile as it is, and the
     * result, or null after a failure, goes to _editProfileResponse.
     */
    fun editProfile(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: BaseResponseModel? = try {
                withContext(Dispatchers.IO) {
                    callEditProfile(map, image)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) onError(ErrorType.UNAUTHORIZED)
                    }
                    is java.net.SocketTimeoutException -> onError(ErrorType.TIMEOUT)
                    is java.io.IOException -> onError(ErrorType.NETWORK)
                    else -> onError(ErrorType.UNKNOWN)
                }
                null
            }
            hideProgress()
            _editProfileResponse.value = response
        }
    }

    /**
     * Follows the same flow as verifyOtp. The UserDataResponseModel is published to
     * _updateNotificationStatusResponse, not to the profile field.
     */
    fun updateNotificationStatus(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: UserDataResponseModel? = try {
                withContext(Dispatchers.IO) {
                    updateNotificationStatusCall(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) onError(ErrorType.UNAUTHORIZED)
                    }
                    is java.net.SocketTimeoutException -> onError(ErrorType.TIMEOUT)
                    is java.io.IOException -> onError(ErrorType.NETWORK)
                    else -> onError(ErrorType.UNKNOWN)
                }
                null
            }
            hideProgress()
            _updateNotificationStatusResponse.value = response
        }
    }

    /**
     * The map is sent as form fields. The result is stored in _changePasswordResponse.
     */
    fun changePassword(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    // ChangePasswordApiCall(this@AuthViewModel, hashMap) produces something that
                    // is then called with no arguments inside the IO context, and its return value
                    // becomes data. Create-room, add-money, accept/reject, buy-now,
                    // add-participants, change-language and quiz-played requests use the same
                    // construct-then-call shape.
                    ChangePasswordApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                // An if/else chain with the same order and outcomes as the when in verifyOtp: HTTP
                // status first, then timeout before the broader IOException, and everything else
                // reported as UNKNOWN.
                if (e is HttpException) {
                    onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                    if (e.code() == 401)
                        onError(ErrorType.UNAUTHORIZED)
                } else if (e is SocketTimeoutException)
                    onError(ErrorType.TIMEOUT)
                else if (e is IOException)
                    onError(ErrorType.NETWORK)
                else
                    onError(ErrorType.UNKNOWN)

                null
            }

            hideProgress()
            _changePasswordResponse.value = data
        }
    }

    /**
     * Forwards the map to fetchTermsAndPrivacy. The result, or null after a failure, goes to
     * _getTermsAndPrivacyResponse.
     */
    fun getTermsAndPrivacy(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    fetchTermsAndPrivacy(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                    if (e.code() == 401)
                        onError(ErrorType.UNAUTHORIZED)
                } else if (e is SocketTimeoutException)
                    onError(ErrorType.TIMEOUT)
                else if (e is IOException)
                    onError(ErrorType.NETWORK)
                else
                    onError(ErrorType.UNKNOWN)

                null
            }

            hideProgress()
            _getTermsAndPrivacyResponse.value = data
        }
    }

    /**
     * Takes no input. fetchQuizList runs on the IO dispatcher, and the list response, or null,
     * goes to _getQuizListResponse.
     */
    fun getQuizList() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    fetchQuizList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                    if (e.code() == 401)
                        onError(ErrorType.UNAUTHORIZED)
                } else if (e is SocketTimeoutException)
                    onError(ErrorType.TIMEOUT)
                else if (e is IOException)
                    onError(ErrorType.NETWORK)
                else
                    onError(ErrorType.UNKNOWN)

                null
            }

            hideProgress()
            _getQuizListResponse.value = data
        }
    }

    /**
     * Same local flow for callGetHomeRoomData. Its result, or null after a failure, goes to
     * _getHomeRoomDataResponse.
     */
    fun getHomeRoomData() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    callGetHomeRoomData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                    if (e.code() == 401)
                        onError(ErrorType.UNAUTHORIZED)
                } else if (e is SocketTimeoutException)
                    onError(ErrorType.TIMEOUT)
                else if (e is IOException)
                    onError(ErrorType.NETWORK)
                else
                    onError(ErrorType.UNKNOWN)

                null
            }

            hideProgress()
            _getHomeRoomDataResponse.value = data
        }
    }

    /**
     * Uses safeApiCall instead of a local catch and passes the request as the named apiCall
     * argument. No withContext is written here, so the thread the request runs on is decided
     * inside safeApiCall.
     */
    fun getSubjectListing(
        hashMap: HashMap<String, String>
    ) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { fetchSubjectListing(hashMap) })
            hideProgress()
            _getSubjectListingResponse.value = response
        }
    }

    /**
     * id reaches callGetChapterListing unchanged; nothing here checks it, so an empty id is passed
     * on as it is.
     */
    fun getChapterListing(id:String) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { callGetChapterListing(id) })
            hideProgress()
            _getChapterListingResponse.value = response
        }
    }

    /**
     * Forwards the map to fetchUser through safeApiCall and publishes the result to
     * _getUserResponse.
     */
    fun getUser(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { fetchUser(hashMap) })
            hideProgress()
            _getUserResponse.value = response
        }
    }

    /**
     * The image part is required; the create-room screen always sends one.
     */
    fun createPrivateRoom(
        map: HashMap<String,RequestBody>,
        image: MultipartBody.Part
    ) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            // The construct-then-call request runs inside the safeApiCall lambda, so it gets the
            // same wrapping as the direct authRepo calls.
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { CreatePrivateRoomApiCall(this@AuthViewModel, map, image)() })
            hideProgress()
            _createPrivateResponse.value = response
        }
    }

    /**
     * Calls authRepo.getPrivateRooms with no input and publishes the result to
     * _getPrivateRoomResponse. The arguments are named here, which shows that this view model
     * fills safeApiCall's errorEmitter parameter.
     */
    fun getPrivateRooms(){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall runs the call on the IO dispatcher and yields null on failure
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                apiCall = {authRepo.getPrivateRooms()}
            )
            hideProgress()
            _getPrivateRoomResponse.value = response
        }
    }

    /**
     * Same as getPrivateRooms, but calls authRepo.getAllRooms and writes _getAllRoomResponse.
     */
    fun getAllRooms(){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                apiCall = {authRepo.getAllRooms()}
            )
            hideProgress()
            _getAllRoomResponse.value = response
        }
    }

    /**
     * The map reaches authRepo.changeRoom unchanged, and the ManageRoomMembersResponseModel goes
     * to _changeRoomResponse.
     */
    fun changeRoom(hashMap: HashMap<String, String>){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                apiCall = {authRepo.changeRoom(hashMap)}
            )
            hideProgress()
            _changeRoomResponse.value = response
        }
    }

    /**
     * Forwards the map to authRepo.getQuizQuestionWithOption and publishes whatever safeApiCall
     * returns to _quizQuestionOptionsResponse.
     */
    fun getQuizQuestionWithOption(hashMap: HashMap<String, String>){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                apiCall = {authRepo.getQuizQuestionWithOption(hashMap)}
            )
            hideProgress()
            _quizQuestionOptionsResponse.value = response
        }
    }

    /**
     * Uses the local try/catch again. submitDefaultRoomQuizCall runs on the IO dispatcher,
     * failures are sorted into onError reports, and the CommonResponseModel, or null, goes to
     * _submitDefaultQuizResponse.
     */
    fun submitDefaultRoomQuiz(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            // responseData's type is inferred as the call's result type made nullable, because the
            // catch branch ends in null.
            val responseData = try {
                withContext(Dispatchers.IO) {
                    submitDefaultRoomQuizCall(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {           // Timeout
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {                      // Network issues (no internet, DNS, etc.)
                        onError(ErrorType.NETWORK)
                    }

                    else -> {                                // Unknown exception
                        onError(ErrorType.UNKNOWN)
                    }
                }
                null
            }

            hideProgress()

            _submitDefaultQuizResponse.value = responseData
        }
    }

    /**
     * Same shape as submitDefaultRoomQuiz, using fetchPrivateRoomMembers and
     * _getPrivateRoomMembersResponse.
     */
    fun getPrivateRoomMembers(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    fetchPrivateRoomMembers(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {           // Timeout
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {                      // Network issues (no internet, DNS, etc.)
                        onError(ErrorType.NETWORK)
                    }

                    else -> {                                // Unknown exception
                        onError(ErrorType.UNKNOWN)
                    }
                }
                null
            }

            hideProgress()

            _getPrivateRoomMembersResponse.value = responseData
        }
    }

    /**
     * Takes no input. The wallet response, or null after a failure, goes to
     * _getWalletAmountResponse.
     */
    fun getWalletAmount() {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    fetchWalletAmount()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {           // Timeout
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {                      // Network issues (no internet, DNS, etc.)
                        onError(ErrorType.NETWORK)
                    }

                    else -> {                                // Unknown exception
                        onError(ErrorType.UNKNOWN)
                    }
                }
                null
            }

            hideProgress()

            _getWalletAmountResponse.value = responseData
        }
    }

    /**
     * Hands the map to AddMoneyApiCall together with this view model. The AddMoneyResponseModel,
     * or null, goes to _addMoneyResponse.
     */
    fun addMoney(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    AddMoneyApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {           // Timeout
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {                      // Network issues (no internet, DNS, etc.)
                        onError(ErrorType.NETWORK)
                    }

                    else -> {                                // Unknown exception
                        onError(ErrorType.UNKNOWN)
                    }
                }
                null
            }

            hideProgress()

            _addMoneyResponse.value = responseData
        }
    }

    /**
     * Forwards the map to successCall. The result goes to _successResponse, which is kept apart
     * from the other CommonResponseModel results.
     */
    fun success(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall reports failures to this view model and yields null
            val response: CommonResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                successCall(hashMap)
            }
            hideProgress()
            _successResponse.value = response
        }
    }

    /**
     * Takes no input. callGetNotificationList's result goes to _getNotificationListResponse.
     */
    fun getNotificationList() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: NotificationListResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                callGetNotificationList()
            }
            hideProgress()
            _getNotificationListResponse.value = response
        }
    }

    /**
     * Runs the construct-then-call request inside safeApiCall, and the result goes to
     * _acceptRejectResponse.
     */
    fun acceptReject(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: CommonResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                AcceptRejectApiCall(this@AuthViewModel, hashMap)()
            }
            hideProgress()
            _acceptRejectResponse.value = response
        }
    }

    /**
     * Forwards the map to callDeleteNotification, and the DeleteNotificationsResponseModel goes to
     * _deleteNotificationResponse.
     */
    fun deleteNotification(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: DeleteNotificationsResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                callDeleteNotification(hashMap)
            }
            hideProgress()
            _deleteNotificationResponse.value = response
        }
    }

    /**
     * Publishes to _logoutResponse only. Nothing in this method clears any stored state, so any
     * follow-up is left to whoever observes onLogout.
     */
    fun logout() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall runs the call on the IO dispatcher, reports failures to this
            // view model and yields null in that case
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                logoutCall()
            }
            hideProgress()
            _logoutResponse.value = response
        }
    }

    /**
     * Takes no input. callGetChat's result goes to _getChatResponse.
     */
    fun getChat() {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                callGetChat()
            }
            hideProgress()
            _getChatResponse.value = response
        }
    }

    fun forgotPassword(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                // The map is sent as given.
                callForgotPassword(hashMap)
            }
            hideProgress()
            _forgotPasswordResponse.value = response
        }
    }

    /**
     * Differs from getWithdrawAmount below: this method takes no input, calls
     * walletAmountWithdrawCall through safeApiCall, and writes _walletAmountWithdrawResponse.
     */
    fun getWalletAmountWithdraw() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                walletAmountWithdrawCall()
            }
            hideProgress()
            _walletAmountWithdrawResponse.value = response
        }
    }

    /**
     * The map is passed unchanged to the repository. The result is published through
     * _withdrawAmountResponseModel.
     */
    fun getWithdrawAmount(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            // From this method on, the result is a var assigned inside try rather than the value
            // of a try expression. The value published is the same as in the expression form.
            var responseData: WithdrawAmountResponseModel? = null

            try {
                responseData = withContext(Dispatchers.IO) {
                    withdrawAmountCall(hashMap)
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)

                when (e) {
                    is HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        onError(ErrorType.NETWORK)
                    }

                    else -> {
                        onError(ErrorType.UNKNOWN)
                    }
                }
            }

            hideProgress()
            // On failure responseData is still null, so observers receive null after every failed
            // call and must handle it. Assigning value directly is allowed here because code after
            // withContext resumes on viewModelScope's main dispatcher.
            _withdrawAmountResponseModel.value = responseData
        }
    }

    /**
     * Sends the map through BuyNowApiCall with this view model and writes _buyNowApiResponseModel,
     * even though the result type is the one used for withdrawals.
     */
    fun buyNowApi(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var responseData: WithdrawAmountResponseModel? = null

            try {
                responseData = withContext(Dispatchers.IO) {
                    BuyNowApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)

                when (e) {
                    is HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        onError(ErrorType.NETWORK)
                    }

                    else -> {
                        onError(ErrorType.UNKNOWN)
                    }
                }
            }

            hideProgress()
            // responseData is still null here after a failure, so observers of
            // onBuyNowResponseModel receive null for a failed purchase request.
            _buyNowApiResponseModel.value = responseData
        }
    }

    /**
     * Forwards the map to resendOtpCall. The CommonResponseModel, or null after a failure, goes to
     * _resendOtpApiResponseModel, not to _verifyOtpResponse.
     */
    fun resendOtp(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var responseData: CommonResponseModel? = null

            try {
                responseData = withContext(Dispatchers.IO) {
                    resendOtpCall(hashMap)
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)

                when (e) {
                    is HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        onError(ErrorType.NETWORK)
                    }

                    else -> {
                        onError(ErrorType.UNKNOWN)
                    }
                }
            }

            hideProgress()
            _resendOtpApiResponseModel.value = responseData
        }
    }

    /**
     * Forwards the map to leaderBoardCall on the IO dispatcher. The board, or null after a
     * failure, goes to _leaderBoardApiResponseModel.
     */
    fun leaderBoard(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var responseData: LeaderBoardResponseModel? = null

            try {
                responseData = withContext(Dispatchers.IO) {
                    leaderBoardCall(hashMap)
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)

                when (e) {
                    is HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {
                        onError(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        onError(ErrorType.NETWORK)
                    }

                    else -> {
                        onError(ErrorType.UNKNOWN)
                    }
                }
            }

            hideProgress()
            _leaderBoardApiResponseModel.value = responseData
        }
    }

    /**
     * Forwards the map, together with this view model, to AddParticipantsApiCall. The outcome goes
     * to _addParticipantsApiResponseModel.
     */
    fun addParticipants(hashMap: HashMap<String, String>) {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                // The request runs on the IO dispatcher. Execution then returns to
                // viewModelScope's main dispatcher, which is why the LiveData can be set with
                // value rather than postValue. mCommonResponseModel stays null on any failure, so
                // observers receive null and must treat it as "no result".
                mCommonResponseModel = withContext(Dispatchers.IO) {
                    AddParticipantsApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                e.response()?.errorBody()
                            )
                        )
                        if (e.code() == 401) {
                            this@AuthViewModel.onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> this@AuthViewModel.onError(ErrorType.TIMEOUT)
                    is IOException -> this@AuthViewModel.onError(ErrorType.NETWORK)
                    else -> this@AuthViewModel.onError(ErrorType.UNKNOWN)
                }
            }
            hideProgress()
            // Ask LiveData to set value
            _addParticipantsApiResponseModel.value = mCommonResponseModel
        }
        }

    /**
     * Forwards the map to ChangeLanguageApiCall. Only the response is published, to
     * _changeLanguageApiResponseModel; no locale or stored setting is changed in this method.
     */
    fun changeLanguage(hashMap: HashMap<String, String>) {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                mCommonResponseModel = withContext(Dispatchers.IO) {
                    ChangeLanguageApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                e.response()?.errorBody()
                            )
                        )
                        if (e.code() == 401) {
                            this@AuthViewModel.onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> this@AuthViewModel.onError(ErrorType.TIMEOUT)
                    is IOException -> this@AuthViewModel.onError(ErrorType.NETWORK)
                    else -> this@AuthViewModel.onError(ErrorType.UNKNOWN)
                }
            }
            hideProgress()
            // Ask LiveData to set value
            _changeLanguageApiResponseModel.value = mCommonResponseModel
        }
        }

    /**
     * Passes the map to CheckIsQuizPlayedApiCall. The CheckIsPlayedQuizResponseModel, or null
     * after a failure, goes to _checkIsQuizPlayedApiResponseModel.
     */
    fun checkIsQuizPlayed(hashMap: HashMap<String, String>) {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCheckIsPlayedQuizResponseModel: CheckIsPlayedQuizResponseModel? = null
            try {
                // mCheckIsPlayedQuizResponseModel stays null on failure, like the other calls.
                mCheckIsPlayedQuizResponseModel = withContext(Dispatchers.IO) {
                    CheckIsQuizPlayedApiCall(this@AuthViewModel, hashMap)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                e.response()?.errorBody()
                            )
                        )
                        if (e.code() == 401) {
                            this@AuthViewModel.onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> this@AuthViewModel.onError(ErrorType.TIMEOUT)
                    is IOException -> this@AuthViewModel.onError(ErrorType.NETWORK)
                    else -> this@AuthViewModel.onError(ErrorType.UNKNOWN)
                }
            }
            hideProgress()
            // Ask LiveData to set value
            _checkIsQuizPlayedApiResponseModel.value = mCheckIsPlayedQuizResponseModel
        }
        }

    /**
     * This takes no parameters. The request identifies the account by the token sent with every
     * request.
     */
    fun deleteAccount() {

        showProgress()

        // callDeleteAccount runs on the IO dispatcher, and the CommonResponseModel, or null on
        // failure, goes to _deleteAccountResponseModel. No local state is cleared here; observers
        // of onDeleteAccount decide what follows.
        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                mCommonResponseModel = withContext(Dispatchers.IO) {
                    callDeleteAccount()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                e.response()?.errorBody()
                            )
                        )
                        if (e.code() == 401) {
                            this@AuthViewModel.onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> this@AuthViewModel.onError(ErrorType.TIMEOUT)
                    is IOException -> this@AuthViewModel.onError(ErrorType.NETWORK)
                    else -> this@AuthViewModel.onError(ErrorType.UNKNOWN)
                }
            }
            // Reached after either the assignment in try or the catch block, so progress clears on
            // every path except an exception thrown from the catch itself.
            hideProgress()
            // Ask LiveData to set value
            _deleteAccountResponseModel.value = mCommonResponseModel
        }
        }

    /**
     * Declared last, but it is read only when a method launches a coroutine, and construction has
     * initialised it by then. It handles any exception that escapes a launch body, such as one
     * thrown inside a catch block, by hiding progress. It calls no onError and writes no LiveData,
     * so observers get no value at all for that request.
     */
    private val homeExceptionHandler = CoroutineExceptionHandler { _, exception ->
        hideProgress()
        // The printed trace is the only record of such a failure; unlike the local catches,
        // nothing goes to Log.e here.
        exception.printStackTrace()
    }
}
