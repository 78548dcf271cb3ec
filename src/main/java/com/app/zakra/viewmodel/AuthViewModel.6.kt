package com.app.zakra.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.AddMoneyResponseModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.app.zakra.models.WalletAmountResponseModel
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.network.ErrorType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

// Requests for the default room quiz, private room members, wallet amount and
// adding money; each reports its errors, clears the progress state and publishes
// the result (null on failure) through LiveData.
class AuthViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each field holds the latest outcome of its request, and every new call overwrites it. Only
     * read-only LiveData views are exposed.
     */
    private val _getWalletAmountResponse = MutableLiveData<WalletAmountResponseModel>()
    private val _addMoneyResponse = MutableLiveData<AddMoneyResponseModel>()
    private val _submitDefaultQuizResponse = MutableLiveData<CommonResponseModel>()
    private val _getPrivateRoomMembersResponse =
        MutableLiveData<GetPrivateRoomMembersResponse>()


    private lateinit var homeExceptionHandler: CoroutineExceptionHandler




    /**
     * Emits the server response, or null when the request failed.
     */
    fun onSubmitDefaultQuiz(): LiveData<CommonResponseModel> {
        return _submitDefaultQuizResponse
    }

    /**
     * The map is handed to the request unchanged. The call runs on Dispatchers.IO, and the result
     * is handled back in viewModelScope.
     */
    fun submitDefaultRoomQuiz(hashMap: HashMap<String, String>) {
        // Called before the coroutine starts, so the progress state is on as soon as this method
        // returns.
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            // Only Exception is caught here; any other Throwable goes to homeExceptionHandler and
            // skips hideProgress and the publish below.
            val responseData = try {
                withContext(Dispatchers.IO) {
                    submitDefaultRoomQuizRequest(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                // SocketTimeoutException is an IOException, so its branch must stay ahead of the
                // IOException one; otherwise timeouts would be reported as NETWORK.
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        val code = e.code()
                        // response() may be null, in which case getErrorMessage receives null
                        // instead of an error body.
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        // A 401 produces two errors: first the server's message from the error
                        // body, then UNAUTHORIZED.
                        if (code == 401) {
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

            // Runs after success and after any caught Exception, because the catch yields null
            // instead of rethrowing. Progress is cleared before observers get the result.
            hideProgress()

            // Assigned directly rather than posted, because withContext has already returned to
            // the launching dispatcher. Observers receive null after any failure.
            _submitDefaultQuizResponse.value = responseData
        }
    }

    fun onGetPrivateRoomMembers(): LiveData<GetPrivateRoomMembersResponse> {
        return _getPrivateRoomMembersResponse
    }

    /**
     * Follows the same flow and error mapping as submitDefaultRoomQuiz, but publishes to
     * _getPrivateRoomMembersResponse.
     */
    fun getPrivateRoomMembers(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    getPrivateRoomMembersRequest(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        val code = e.code()
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (code == 401) {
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

    fun onGetWalletAmount(): LiveData<WalletAmountResponseModel> {
        return _getWalletAmountResponse
    }

    /**
     * Takes no parameters. Otherwise it follows the same flow and error mapping as the other
     * requests.
     */
    fun getWalletAmount() {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    getWalletAmountRequest()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        val code = e.code()
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (code == 401) {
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

    fun onAddMoney(): LiveData<AddMoneyResponseModel> {
        return _addMoneyResponse
    }

    /**
     * Follows the same flow and error mapping as submitDefaultRoomQuiz. The result, or null on
     * failure, goes to _addMoneyResponse.
     */
    fun addMoney(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val responseData = try {
                withContext(Dispatchers.IO) {
                    addMoneyRequest(hashMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {                    // HTTP error (4xx/5xx)
                        val code = e.code()
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))

                        if (code == 401) {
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



}
