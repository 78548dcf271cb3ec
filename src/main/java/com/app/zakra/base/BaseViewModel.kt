/*
 * Gives every screen model one place to report loading and errors: the ErrorEmitter and
 * UIEventManager calls write into three private LiveData holders, and screens observe them through
 * read-only getters. Nothing is reset after delivery, so an observer attached later still receives
 * the last value set.
 */
package com.app.zakra.base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.zakra.network.ErrorEmitter
import com.app.zakra.network.ErrorType
import com.app.zakra.network.UIEventManager

/**
 * Screens observe progressDialogData for the loading dialog, error for message alerts and
 * onShowErrorCode for the error category (UNAUTHORIZED ends the session).
 */
open class BaseViewModel : ViewModel(), ErrorEmitter, UIEventManager {

    private val progressDialog = MutableLiveData<Boolean>()
    private val errorCode = MutableLiveData<ErrorType>()
    private val errorMessage = MutableLiveData<String>()

    // Some screens read error, others getError(); the JVM name keeps the two from clashing.
    @get:JvmName("getErrorData")
    val error: LiveData<String> = errorMessage

    fun getError(): LiveData<String> = errorMessage

    fun progressDialogData(): LiveData<Boolean> = progressDialog

    fun onShowErrorCode(): LiveData<ErrorType> = errorCode

    fun getApp(): Application = MyApplication.getInstance()!!

    /**
     * LiveData.value may only be set on the main thread, so these methods must be called from it.
     */
    override fun showProgress() {
        progressDialog.value = true
    }

    override fun hideProgress() {
        progressDialog.value = false
    }

    /**
     * Returns the same string so a caller can use it further.
     */
    override fun showErrorMessage(error: String): String {
        errorMessage.value = error
        return error
    }

    override fun onError(errorType: ErrorType) {
        errorCode.value = errorType
    }

    /**
     * A text error leaves the category stream unchanged.
     */
    override fun onError(message: String) {
        showErrorMessage(message)
    }
}
