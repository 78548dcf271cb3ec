package com.app.zakra.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.models.LeaderBoardResponseModel
import com.app.zakra.models.WithdrawAmountResponseModel
import com.app.zakra.network.ApiCallsHandler
import com.app.zakra.network.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AuthViewModel : BaseViewModel() {

    private val _withdrawAmountResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    private val _buyNowApiResponseModel = MutableLiveData<WithdrawAmountResponseModel>()
    private val _resendOtpApiResponseModel = MutableLiveData<CommonResponseModel>()

    private val _leaderBoardApiResponseModel = MutableLiveData<LeaderBoardResponseModel>()
    /**
     * Sees only throwables that escape the try blocks below, such as Error subclasses or failures
     * after the request. A missing message becomes the text "null".
     */
    private val homeExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val what = throwable.message.toString()
        onError(what)
    }

    /**
     * The map is passed unchanged to remprovider. The result is published through
     * _withdrawAmountResponseModel.
     */
    fun getWithdrawAmount(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var serviceCall: WithdrawAmountResponseModel? = null

            try {
                // The request runs on the IO dispatcher. withContext hands back its result or
                // rethrows its failure here, so the catch below sees it.
                serviceCall = withContext(Dispatchers.IO) {
                    remprovider.getWithdrawAmount(hashMap)
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)

                when (e) {
                    is HttpException -> {
                        onError(ApiCallsHandler.getErrorMessage(e.response()?.errorBody()))
                        // A 401 reaches onError twice: first with the message read from the
                        // server's error body, then with UNAUTHORIZED.
                        if (e.code() == 401) {
                            onError(ErrorType.UNAUTHORIZED)
                        }
                    }

                    is SocketTimeoutException -> {
                        // SocketTimeoutException is a subclass of IOException, so this branch must
                        // stay above the IOException one or timeouts would be reported as NETWORK.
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

            // Runs on both success and failure, since the catch above never rethrows.
            hideProgress()
            // On failure serviceCall is still null, so observers receive null after every failed
            // call and must handle it. Assigning value directly is allowed here because code after
            // withContext resumes on viewModelScope's main dispatcher.
            _withdrawAmountResponseModel.value = serviceCall
        }
    }

    fun onBuyNowResponseModel(): LiveData<WithdrawAmountResponseModel> =
        _buyNowApiResponseModel

    /**
     * Same flow as getWithdrawAmount. The result or null goes to _buyNowApiResponseModel.
     */
    fun buyNowApi(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var serviceCall: WithdrawAmountResponseModel? = null

            try {
                serviceCall = withContext(Dispatchers.IO) {
                    remprovider.buyNowApi(hashMap)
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
            _buyNowApiResponseModel.value = serviceCall
        }
    }

    fun onResendOtpModel(): LiveData<CommonResponseModel> =
        _resendOtpApiResponseModel

    /**
     * Same flow as getWithdrawAmount. The result or null goes to _resendOtpApiResponseModel.
     */
    fun resendOtp(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var serviceCall: CommonResponseModel? = null

            try {
                serviceCall = withContext(Dispatchers.IO) {
                    remprovider.resendOtp(hashMap)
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
            _resendOtpApiResponseModel.value = serviceCall
        }
    }

    fun onLeaderBoardModel(): LiveData<LeaderBoardResponseModel> =
        _leaderBoardApiResponseModel

    /**
     * Same flow as getWithdrawAmount. The result or null goes to _leaderBoardApiResponseModel.
     */
    fun leaderBoard(hashMap: HashMap<String, String>) {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            var serviceCall: LeaderBoardResponseModel? = null

            try {
                serviceCall = withContext(Dispatchers.IO) {
                    remprovider.getLeaderBoard(hashMap)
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
            _leaderBoardApiResponseModel.value = serviceCall
        }
    }

}
