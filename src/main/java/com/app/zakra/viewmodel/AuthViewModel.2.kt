package com.app.zakra.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.BaseResponseModel
import com.app.zakra.models.UserDataResponseModel
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.network.ErrorType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/**
 * Every request follows one pattern: show progress, call the API on IO, turn any exception into an
 * onError call, hide progress, then post the result or null to that request's LiveData.
 */
class AuthViewModel: BaseViewModel() {

    private val _verifyOtpResponse = MutableLiveData<BaseResponseModel>()

    private val _getProfileResponse = MutableLiveData<UserDataResponseModel>()
    private val _editProfileResponse = MutableLiveData<BaseResponseModel>()

    private val _updateNotificationStatusResponse = MutableLiveData<UserDataResponseModel>()
    private val _changePasswordResponse = MutableLiveData<BaseResponseModel>()

    /**
     * Receives throwables the inner catch does not take, such as Error subclasses, and anything
     * thrown outside the try. Uses fixed text when the message is null.
     */
    private val homeExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            onError(throwable.message ?: "An unknown error occurred.")
        }

    fun verifyOtp(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: BaseResponseModel? = try {
                var responseData: BaseResponseModel? = null
                // The request runs off the main thread, and its result comes back through the
                // captured var.
                withContext(Dispatchers.IO) {
                    responseData =
                        safeApiCall(
                            ApiCallsHandler.ApiMethods.VERIFY_OTP_API,
                            hashMap
                        )
                }
                responseData
            } catch (e: Exception) {
                e.printStackTrace()
                // e.cause may be null; Log.e accepts a null throwable.
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                // SocketTimeoutException is a subclass of IOException, so this branch order must
                // stay: with the IOException branch first, timeouts would be reported as NETWORK.
                when (e) {
                    is retrofit2.HttpException -> {
                        val errorResponse = e.response()
                        onError(ApiCallsHandler.getErrorMessage(errorResponse?.errorBody()))
                        // A 401 reports two errors in turn: first the server's message from the
                        // error body, then UNAUTHORIZED.
                        if (e.code() == 401) onError(ErrorType.UNAUTHORIZED)
                    }
                    is java.net.SocketTimeoutException -> onError(ErrorType.TIMEOUT)
                    is java.io.IOException -> onError(ErrorType.NETWORK)
                    else -> onError(ErrorType.UNKNOWN)
                }
                null
            }
            // Runs after both success and failure, because the catch yields null instead of
            // rethrowing.
            hideProgress()
            // On failure this posts null, so observers must handle a null value. Setting value
            // needs the main thread; viewModelScope runs on the main dispatcher and withContext
            // returns there.
            _verifyOtpResponse.value = response
        }
    }

    fun onGetProfile(): LiveData<UserDataResponseModel> {
        return _getProfileResponse
    }

    fun getProfile() {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: UserDataResponseModel? = try {
                var responseData: UserDataResponseModel? = null
                withContext(Dispatchers.IO) {
                    responseData =
                        safeApiCall(
                            ApiCallsHandler.ApiMethods.GET_PROFILE_API
                        )
                }
                responseData
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        val errorResponse = e.response()
                        onError(ApiCallsHandler.getErrorMessage(errorResponse?.errorBody()))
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

    fun onEditProfile(): LiveData<BaseResponseModel> {
        return _editProfileResponse
    }

    /**
     * image may be null and is passed on unchanged, so the request can go out without a file part.
     */
    fun editProfile(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: BaseResponseModel? = try {
                var responseData: BaseResponseModel? = null
                withContext(Dispatchers.IO) {
                    responseData =
                        safeApiCall(
                            ApiCallsHandler.ApiMethods.EDIT_PROFILE_API,
                            map, image
                        )
                }
                responseData
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        val errorResponse = e.response()
                        onError(ApiCallsHandler.getErrorMessage(errorResponse?.errorBody()))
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

    fun onUpdateNotificationStatus(): LiveData<UserDataResponseModel> {
        return _updateNotificationStatusResponse
    }

    fun updateNotificationStatus(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch (homeExceptionHandler){
            val response: UserDataResponseModel? = try {
                var responseData: UserDataResponseModel? = null
                withContext(Dispatchers.IO) {
                    responseData =
                        safeApiCall(
                            ApiCallsHandler.ApiMethods.UPDATE_NOTIFICATION_STATUS_API,
                            hashMap
                        )
                }
                responseData
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is retrofit2.HttpException -> {
                        val errorResponse = e.response()
                        onError(ApiCallsHandler.getErrorMessage(errorResponse?.errorBody()))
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

    fun onChangePassword(): LiveData<BaseResponseModel> {
        return _changePasswordResponse
    }

}
