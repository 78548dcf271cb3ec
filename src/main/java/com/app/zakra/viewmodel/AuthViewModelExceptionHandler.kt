/*
 * Turns an uncaught coroutine exception into an error shown by the auth view model. It is
 * installed as the coroutine context's exception handler: it picks a message, then hides progress
 * and displays that message.
 */
package com.app.zakra.viewmodel

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AuthViewModelExceptionHandler(
    private val model: AuthViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        var message = exception.message
        // Network failures are reported to the user as missing connectivity
        when (exception) {
            is UnknownHostException -> {
                message = "Internet is not available"
            }

            is SocketTimeoutException ->
                message = "Internet is not available"
        }

        // Exceptions with no message fall back to a generic text, so a non-null string is always
        // displayed.
        message = message ?: "Something went wrong"
        model.hideProgress()
        model.showErrorMessage(message)
    }

}
