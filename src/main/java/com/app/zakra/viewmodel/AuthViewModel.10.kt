package com.app.zakra.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.CheckIsPlayedQuizResponseModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.network.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// AuthViewModel requests: add participants, change language, check whether a quiz was played
// and delete the account, each posting its result (or null on failure) to a LiveData.
class AuthViewModel : BaseViewModel() {

    /**
     * Every launch below installs this handler, so any Throwable that is not an Exception, which
     * the catch blocks let through, ends here instead of crashing the app.
     */
    private val homeExceptionHandler: CoroutineExceptionHandler

    private val _addParticipantsApiResponseModel: MutableLiveData<CommonResponseModel> =
        MutableLiveData<CommonResponseModel>()
    fun onAddParticipantsModel(): LiveData<CommonResponseModel> = _addParticipantsApiResponseModel

    fun addParticipants(hashMap: HashMap<String, String>) {

        // Progress is shown on the calling thread before the coroutine starts. hideProgress runs
        // after both the success and the failure path.
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                val apiCall = suspend {
                    // If apiCalls is null, the !! throws inside the try. That is reported as
                    // ErrorType.UNKNOWN and null is posted.
                    apiCalls!!.addParticipants(hashMap)
                }
                // The request runs on the IO dispatcher. Execution then returns to
                // viewModelScope's main dispatcher, which is why the LiveData can be set with
                // value rather than postValue.
                val result = withContext(Dispatchers.IO) {
                    apiCall()
                }
                // This stays null on any failure, so observers receive null and must treat it as
                // "no result".
                mCommonResponseModel = result as CommonResponseModel?
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        // response() can be null, so a missing error body reaches getErrorMessage
                        // as null.
                        val errorBody = e.response()
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                errorBody?.errorBody()
                            )
                        )
                        // On a 401 response, onError fires twice: first with the server's message,
                        // then with UNAUTHORIZED.
                        if (e.code() == 401) {
                            this@AuthViewModel.onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> this@AuthViewModel.onError(ErrorType.TIMEOUT)
                    is IOException -> this@AuthViewModel.onError(ErrorType.NETWORK)
                    else -> this@AuthViewModel.onError(ErrorType.UNKNOWN)
                }
            }
            // The progress indicator is hidden before the result is published, so observers see it
            // gone when the value arrives.
            hideProgress()
            // Ask LiveData to set value
            _addParticipantsApiResponseModel.value = mCommonResponseModel
        }
        }

    private val _changeLanguageApiResponseModel: MutableLiveData<CommonResponseModel> =
        MutableLiveData<CommonResponseModel>()
    fun onChangeLanguageModel(): LiveData<CommonResponseModel> = _changeLanguageApiResponseModel

    fun changeLanguage(hashMap: HashMap<String, String>) {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                val apiCall = suspend {
                    // The same flow as addParticipants: null is posted on failure, and the error
                    // is reported through onError.
                    apiCalls!!.changeLanguage(hashMap)
                }
                val result = withContext(Dispatchers.IO) {
                    apiCall()
                }
                mCommonResponseModel = result as CommonResponseModel?
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        val errorBody = e.response()
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                errorBody?.errorBody()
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

    private val _checkIsQuizPlayedApiResponseModel: MutableLiveData<CheckIsPlayedQuizResponseModel> =
        MutableLiveData<CheckIsPlayedQuizResponseModel>()
    fun onCheckIsQuizPlayedModel(): LiveData<CheckIsPlayedQuizResponseModel> = _checkIsQuizPlayedApiResponseModel

    fun checkIsQuizPlayed(hashMap: HashMap<String, String>) {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCheckIsPlayedQuizResponseModel: CheckIsPlayedQuizResponseModel? = null
            try {
                val apiCall = suspend {
                    // The response is cast to CheckIsPlayedQuizResponseModel. It is null on
                    // failure, like the other calls.
                    apiCalls!!.checkIsQuizPlayed(hashMap)
                }
                val result = withContext(Dispatchers.IO) {
                    apiCall()
                }
                mCheckIsPlayedQuizResponseModel = result as CheckIsPlayedQuizResponseModel?
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        val errorBody = e.response()
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                errorBody?.errorBody()
                            )
                        )
                        // A 401 response again produces two onError calls, with the server message
                        // first.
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

    private val _deleteAccountResponseModel: MutableLiveData<CommonResponseModel> =
        MutableLiveData<CommonResponseModel>()
    fun onDeleteAccount(): LiveData<CommonResponseModel> = _deleteAccountResponseModel

    /**
     * This takes no parameters. The request identifies the account by whatever apiCalls sends with
     * it.
     */
    fun deleteAccount() {

        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var mCommonResponseModel: CommonResponseModel? = null
            try {
                val apiCall = suspend {
                    apiCalls!!.deleteAccount()
                }
                val result = withContext(Dispatchers.IO) {
                    apiCall()
                }
                // Null means the deletion failed or the request never completed. Observers must
                // not treat null as a successful deletion.
                mCommonResponseModel = result as CommonResponseModel?
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
                when (e) {
                    is HttpException -> {
                        val errorBody = e.response()
                        this@AuthViewModel.onError(
                            ApiCallsHandler.getErrorMessage(
                                errorBody?.errorBody()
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
            _deleteAccountResponseModel.value = mCommonResponseModel
        }
        }
}
