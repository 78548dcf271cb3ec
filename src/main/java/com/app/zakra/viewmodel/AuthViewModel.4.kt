package com.app.zakra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.ChapterListingResponseModel
import com.app.zakra.models.CreatePrivateRoomResponseModel
import com.app.zakra.models.GetUserResponseModel
import com.app.zakra.models.SubjectListingResponseModel
import com.app.zakra.network.ApiCallsHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AuthViewModel: BaseViewModel() {

    private val _getChapterListingResponse = MutableLiveData<ChapterListingResponseModel>()
    private val _getSubjectListingResponse = MutableLiveData<SubjectListingResponseModel>()
    private val _getUserResponse = MutableLiveData<GetUserResponseModel>()
    private val _createPrivateResponse = MutableLiveData<CreatePrivateRoomResponseModel>()

    /**
     * Catches any throwable that escapes a launched request and passes its localized message to
     * onError, or an empty string when that message is null.
     */
    private val homeExceptionHandler = CoroutineExceptionHandler { _, throwable ->

        onError(throwable.localizedMessage ?: "")
    }

    fun getSubjectListing(
        hashMap: HashMap<String, String>
    ) {
        showProgress()
        // Each call launches its own coroutine, so overlapping requests run at the same time and
        // whichever finishes last sets the value.
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { getSubjectListingSafeApiCall(hashMap) })
            hideProgress()
            // Setting value directly is allowed because viewModelScope runs on the main thread.
            // hideProgress is called first, so observers get the result after it.
            _getSubjectListingResponse.value = response
        }
    }

    /**
     * Exposes the mutable chapter data as read-only LiveData.
     */
    fun onGetChapterListing(): LiveData<ChapterListingResponseModel> {
        return _getChapterListingResponse
    }

    fun getChapterListing(id:String) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { getChapterListingSafeApiCall(id) })
            hideProgress()
            _getChapterListingResponse.value = response
        }
    }

    fun onGetUser(): LiveData<GetUserResponseModel> {
        return _getUserResponse
    }

    fun getUser(hashMap: HashMap<String, String>) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { getUserSafeApiCall(hashMap) })
            hideProgress()
            _getUserResponse.value = response
        }
    }

    fun onCreatePrivateRoom(): LiveData<CreatePrivateRoomResponseModel> {
        return _createPrivateResponse
    }

    /**
     * The image part may be null and is passed on unchanged.
     */
    fun createPrivateRoom(
        map: HashMap<String,RequestBody>,
        image: MultipartBody.Part?
    ) {
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                this@AuthViewModel,
                apiCall = { createPrivateRoomSafeApiCall(map,image) })
            hideProgress()
            _createPrivateResponse.value = response
        }
    }
}
