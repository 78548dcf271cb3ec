package com.app.zakra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.CommonResponseModel
import com.app.zakra.models.DeleteNotificationsResponseModel
import com.app.zakra.models.NotificationListResponseModel
import com.app.zakra.network.ApiCallsHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Each request pairs a private MutableLiveData with a read-only LiveData getter, so only this
 * class can publish results.
 */
class AuthViewModel : BaseViewModel(){

    private val _successResponse: MutableLiveData<CommonResponseModel> = MutableLiveData()
    private val _getNotificationListResponse: MutableLiveData<NotificationListResponseModel> = MutableLiveData()
    private val _acceptRejectResponse: MutableLiveData<CommonResponseModel> = MutableLiveData()
    private val _deleteNotificationResponse: MutableLiveData<DeleteNotificationsResponseModel> = MutableLiveData()
    private val _logoutResponse: MutableLiveData<CommonResponseModel> = MutableLiveData()

    private val homeExceptionHandler: CoroutineExceptionHandler

    fun onSuccess(): LiveData<CommonResponseModel> {
        return _successResponse
    }

    fun success(hashMap: HashMap<String, String>) {
        showProgress()
        // viewModelScope runs on the main dispatcher, so the direct `.value` assignments below are
        // allowed. The launched call is cancelled when the view model is cleared.
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall reports failures to this view model and yields null
            val response: CommonResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                successCall(hashMap)
            }
            // The progress indicator is hidden before the result is published, so observers react
            // with it already gone.
            hideProgress()
            // A null value here means the call failed. Observers must accept null as well as a
            // model.
            _successResponse.value = response
        }
    }

    fun onGetNotificationList(): LiveData<NotificationListResponseModel> {
        return _getNotificationListResponse
    }

    fun getNotificationList() {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: NotificationListResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                getNotificationListCall()
            }
            hideProgress()
            // A repeated or failed fetch replaces the earlier list, or clears it with null.
            _getNotificationListResponse.value = response
        }
    }

    fun onAcceptReject(): LiveData<CommonResponseModel> {
        return _acceptRejectResponse
    }

    fun acceptReject(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: CommonResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                acceptRejectCall(hashMap)
            }
            hideProgress()
            _acceptRejectResponse.value = response
        }
    }

    fun onDeleteNotification(): LiveData<DeleteNotificationsResponseModel> {
        return _deleteNotificationResponse
    }

    fun deleteNotification(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response: DeleteNotificationsResponseModel? = ApiCallsHandler.safeApiCall(this@AuthViewModel) {
                deleteNotificationCall(hashMap)
            }
            hideProgress()
            _deleteNotificationResponse.value = response
        }
    }

    fun onLogout(): LiveData<CommonResponseModel> {
        return _logoutResponse
    }

}
