package com.app.zakra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.zakra.base.BaseViewModel
import com.app.zakra.models.AllRoomsResponseModel
import com.app.zakra.models.GetPrivateRoomResponseModel
import com.app.zakra.models.ManageRoomMembersResponseModel
import com.app.zakra.models.QuizQuestionOptionsResponseModel
import com.app.zakra.network.ApiCallsHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Each request method shows progress, runs one repository call through safeApiCall, hides
 * progress, then publishes the result to its own LiveData. A new result replaces the previous one,
 * so observers see only the latest.
 */
class AuthViewModel: BaseViewModel() {
    private val _getPrivateRoomResponse = MutableLiveData<GetPrivateRoomResponseModel>()
    private val _getAllRoomResponse = MutableLiveData<AllRoomsResponseModel>()
    private val _changeRoomResponse = MutableLiveData<ManageRoomMembersResponseModel>()
    private val _quizQuestionOptionsResponse = MutableLiveData<QuizQuestionOptionsResponseModel>()
    private val homeExceptionHandler: CoroutineExceptionHandler

    /**
     * This is exposed as read-only LiveData so that only this ViewModel can publish results.
     */
    fun onGetPrivateRooms() : LiveData<GetPrivateRoomResponseModel> = _getPrivateRoomResponse

    fun getPrivateRooms(){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            // safeApiCall runs the call on the IO dispatcher and yields null on failure
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                call = {ApiCallsHandler.repository.getPrivateRooms()}
            )
            // Progress is hidden before the result is published, so an observer reacting to the
            // new value never sees the indicator still showing.
            hideProgress()
            // Setting value directly, rather than using postValue, works here because
            // viewModelScope resumes on the main thread.
            _getPrivateRoomResponse.value = response
        }
    }

    fun onGetAllRooms() : LiveData<AllRoomsResponseModel> = _getAllRoomResponse

    fun getAllRooms(){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                call = {ApiCallsHandler.repository.getAllRooms()}
            )
            hideProgress()
            _getAllRoomResponse.value = response
        }
    }

    fun onChangeRooms() : LiveData<ManageRoomMembersResponseModel> = _changeRoomResponse

    fun changeRoom(hashMap: HashMap<String, String>){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                call = {ApiCallsHandler.repository.changeRoom(hashMap)}
            )
            hideProgress()
            _changeRoomResponse.value = response
        }
    }

    fun onQuizOption() : LiveData<QuizQuestionOptionsResponseModel> = _quizQuestionOptionsResponse

    fun getQuizQuestionWithOption(hashMap: HashMap<String, String>){
        showProgress()
        viewModelScope.launch(homeExceptionHandler) {
            val response = ApiCallsHandler.safeApiCall(
                errorEmitter = this@AuthViewModel,
                call = {ApiCallsHandler.repository.getQuizQuestionWithOptionSApi(hashMap)}
            )
            hideProgress()
            _quizQuestionOptionsResponse.value = response
        }
    }

}
