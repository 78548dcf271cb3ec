package com.app.zakra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.models.ForgotPasswordResponseModel
import com.app.zakra.models.GetChatResponseModel
import com.app.zakra.models.WalletAmountWithdrawResponseModel
import com.app.zakra.models.WithdrawAmountResponseModel
import com.app.zakra.network.ApiCallsHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AuthViewModel : BaseViewModel() {

    private val _logoutResponse: MutableLiveData<CommonResponseModel> = MutableLiveData()

    fun logout() {
        showProgress()
        // viewModelScope cancels this when the view model is cleared, dropping a late response.
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall runs the call on the IO dispatcher, reports failures to this
            // view model and yields null in that case
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                apiService.logout(bearerToken)
            }
            // Progress is hidden before the result is published, so observers react with the
            // indicator already gone.
            hideProgress()
            // viewModelScope runs on the main dispatcher, so value may be set directly; a failed
            // call publishes null, which observers must handle.
            _logoutResponse.value = response
        }
    }

    /**
     * Exceptions that escape safeApiCall are only logged here; a launched coroutine without a
     * handler would pass them to the thread's uncaught handler and crash the app.
     */
    private val homeExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    private val _getChatResponse: MutableLiveData<GetChatResponseModel> = MutableLiveData()
    fun onGetChat(): LiveData<GetChatResponseModel> = _getChatResponse

    fun getChat() {
        showProgress()

        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                apiService.getChat(bearerToken)
            }
            hideProgress()
            _getChatResponse.value = response
        }
    }


    private val _forgotPasswordResponse: MutableLiveData<ForgotPasswordResponseModel> =
        MutableLiveData()
    fun onForgotPassword(): LiveData<ForgotPasswordResponseModel> = _forgotPasswordResponse

    fun forgotPassword(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                // The map is sent as given, with no bearer token.
                apiService.forgotPassword(hashMap)
            }
            hideProgress()
            _forgotPasswordResponse.value = response
        }
    }

    private val _walletAmountWithdrawResponse: MutableLiveData<WalletAmountWithdrawResponseModel> =
        MutableLiveData()
    fun onWalletAmountWithdrawResponse(): LiveData<WalletAmountWithdrawResponseModel> =
        _walletAmountWithdrawResponse

    fun getWalletAmountWithdraw() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                apiService.getWalletAmountWithdraw(bearerToken)
            }
            hideProgress()
            _walletAmountWithdrawResponse.value = response
        }
    }

    private val _withdrawAmountResponseModel: MutableLiveData<WithdrawAmountResponseModel> =
        MutableLiveData()
    fun onWithdrawAmountResponseModel(): LiveData<WithdrawAmountResponseModel> =
        _withdrawAmountResponseModel

}
