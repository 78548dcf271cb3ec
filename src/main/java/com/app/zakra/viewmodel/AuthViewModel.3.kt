package com.app.zakra.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.BaseResponseModel
import com.app.zakra.models.HomeRoomDataResponse
import com.app.zakra.models.QuizListingResponseModel
import com.app.zakra.models.SubjectListingResponseModel
import com.app.zakra.models.TermsAndPrivacyResponseModel
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.network.ApiClient
import com.app.zakra.network.ApiConstants
import com.app.zakra.network.ApiResponseCallback
import com.app.zakra.network.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Each request shows the progress indicator, runs the call on the IO dispatcher,
// reports failures through onError and then publishes the result (null on failure).
class AuthViewModel : BaseViewModel() {

    private val _changePasswordResponse = MutableLiveData<BaseResponseModel>()

    private val _getTermsAndPrivacyResponse = MutableLiveData<TermsAndPrivacyResponseModel>()

    private val _getQuizListResponse = MutableLiveData<QuizListingResponseModel>()

    private val _getHomeRoomDataResponse = MutableLiveData<HomeRoomDataResponse>()

    private val _getSubjectListingResponse = MutableLiveData<SubjectListingResponseModel>()

    /**
     * The continuation must be resumed exactly once, so each callback path resumes it once: with
     * the data on success or the error on failure. A second resume would throw
     * IllegalStateException.
     */
    private suspend fun changePasswordApiCall(viewModel: AuthViewModel, hashMap: HashMap<String, String>): BaseResponseModel = suspendCoroutine { continuation ->
        val callHandler = ApiCallsHandler.create(getApp())
        val params = ApiClient.getMultiPartRequestBodyMap(hashMap)
        val apiUniqueId = ApiConstants.changePassword
        // The same apiUniqueId goes to both the request and the callback, so the callback is tied
        // to this endpoint.
        callHandler.apiHelper.changePassword(apiUniqueId, params)
            .enqueue(object : ApiResponseCallback<BaseResponseModel>(viewModel, apiUniqueId) {
                override fun onSuccess(data: BaseResponseModel) = continuation.resume(data)
                override fun onFailure(err: Throwable) = continuation.resumeWithException(err)
            })
    }

    /**
     * The map is sent as multipart parts via ApiClient.getMultiPartRequestBodyMap. The result is
     * stored in _changePasswordResponse.
     */
    fun changePassword(hashMap: HashMap<String, String>) {
        showProgress()
        // homeExceptionHandler is a property declared further down, but it is initialized during
        // construction, so it is already set when any public method runs.
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                // After withContext returns, the coroutine is back on viewModelScope's main
                // dispatcher, which setting LiveData.value requires.
                withContext(Dispatchers.IO) {
                    changePasswordApiCall(this@AuthViewModel, hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The cause, not e itself, is passed as the throwable, and it can be null.
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    val response = e.response()
                    // The error body is null when there is no response, and the null is passed
                    // straight to getErrorMessage.
                    onError(ApiCallsHandler.getErrorMessage(response?.errorBody()))

                    // A 401 reports twice: first the server's error message, then UNAUTHORIZED.
                    if (e.code() == 401)
                        onError(ErrorType.UNAUTHORIZED)
                } else if (e is SocketTimeoutException)
                    onError(ErrorType.TIMEOUT)
                else if (e is IOException)
                    onError(ErrorType.NETWORK)
                else
                    onError(ErrorType.UNKNOWN)

                // Null is published on failure so observers still get a value and can tell that
                // the call failed.
                null
            }

            // The progress indicator is hidden before the value is published, on success and on
            // failure alike.
            hideProgress()
            _changePasswordResponse.value = data
        }
    }

    private suspend fun getTermsAndPrivacyApiCall(viewModel: AuthViewModel, hashMap: HashMap<String, String>): TermsAndPrivacyResponseModel = suspendCoroutine { continuation ->
        val callHandler = ApiCallsHandler.create(getApp())
        val params = ApiClient.getMultiPartRequestBodyMap(hashMap)
        val apiUniqueId = ApiConstants.getTermsAndPrivacy
        callHandler.apiHelper.getTermsAndPrivacy(apiUniqueId, params)
            .enqueue(object : ApiResponseCallback<TermsAndPrivacyResponseModel>(viewModel, apiUniqueId) {
                override fun onSuccess(data: TermsAndPrivacyResponseModel) = continuation.resume(data)
                override fun onFailure(err: Throwable) = continuation.resumeWithException(err)
            })
    }

    fun onGetTermsAndPrivacy(): LiveData<TermsAndPrivacyResponseModel> = _getTermsAndPrivacyResponse

    fun getTermsAndPrivacy(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    getTermsAndPrivacyApiCall(this@AuthViewModel, hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    val response = e.response()
                    onError(ApiCallsHandler.getErrorMessage(response?.errorBody()))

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
     * This call takes no parameters; only the endpoint id is sent.
     */
    private suspend fun getQuizListApiCall(viewModel: AuthViewModel): QuizListingResponseModel = suspendCoroutine { continuation ->
        val callHandler = ApiCallsHandler.create(getApp())
        val apiUniqueId = ApiConstants.getQuizList
        callHandler.apiHelper.getQuizList(apiUniqueId)
            .enqueue(object : ApiResponseCallback<QuizListingResponseModel>(viewModel, apiUniqueId) {
                override fun onSuccess(data: QuizListingResponseModel) = continuation.resume(data)
                override fun onFailure(err: Throwable) = continuation.resumeWithException(err)
            })
    }

    fun onGetQuizList(): LiveData<QuizListingResponseModel> = _getQuizListResponse

    fun getQuizList() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    getQuizListApiCall(this@AuthViewModel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    val response = e.response()
                    onError(ApiCallsHandler.getErrorMessage(response?.errorBody()))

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

    private suspend fun getHomeRoomDataApiCall(viewModel: AuthViewModel): HomeRoomDataResponse = suspendCoroutine { continuation ->
        val callHandler = ApiCallsHandler.create(getApp())
        val apiUniqueId = ApiConstants.getHomeRoomData
        callHandler.apiHelper.getHomeRoomData(apiUniqueId)
            .enqueue(object : ApiResponseCallback<HomeRoomDataResponse>(viewModel, apiUniqueId) {
                override fun onSuccess(data: HomeRoomDataResponse) = continuation.resume(data)
                override fun onFailure(err: Throwable) = continuation.resumeWithException(err)
            })
    }

    fun onGetHomeRoomData(): LiveData<HomeRoomDataResponse> = _getHomeRoomDataResponse

    fun getHomeRoomData() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val data = try {
                withContext(Dispatchers.IO) {
                    getHomeRoomDataApiCall(this@AuthViewModel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: " + e.localizedMessage, e.cause)

                if (e is HttpException) {
                    val response = e.response()
                    onError(ApiCallsHandler.getErrorMessage(response?.errorBody()))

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

    fun onGetSubjectListing(): LiveData<SubjectListingResponseModel> = _getSubjectListingResponse

    /**
     * This handler only sees exceptions thrown outside the try blocks, such as from onError,
     * hideProgress or the LiveData update. Caught request failures never reach it.
     */
    private val homeExceptionHandler =
        CoroutineExceptionHandler { context, throwable ->
            Toast.makeText(
                getApp(),
                context.toString() + throwable.localizedMessage.toString(),
                Toast.LENGTH_LONG
            )
                .show()
            // The same message shown in the toast is also passed to onError, so a failure here is
            // reported twice.
            onError(throwable.localizedMessage)
        }
}
