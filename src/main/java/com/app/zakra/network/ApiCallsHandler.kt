/*
 * Turns network calls into nullable results. safeApiCall runs the call on the IO dispatcher. On
 * any exception it logs it, reports an ErrorType or the server's message to the given
 * ErrorEmitter, and returns null. readMessage pulls the "message" field out of a JSON error body.
 * Both safeApiCall and getErrorMessage use it, so both show the same server text.
 */
package com.app.zakra.network

import android.util.Log
import com.app.zakra.base.UNUSUAL_ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

object ApiCallsHandler {

    /**
     * Runs apiCall on the IO dispatcher. A failure is reported to errorEmitter and yields null.
     * SocketTimeoutException is an IOException, so its branch stays ahead of the IOException one.
     */
    suspend fun <T> safeApiCall(errorEmitter: ErrorEmitter, apiCall: suspend () -> T): T? {
        return try {
            // withContext returns the call's own value, so a successful result reaches the caller
            // unchanged and the error emitter is never called.
            withContext(Dispatchers.IO) { apiCall() }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ApiCalls", "Call error: ${e.localizedMessage}", e.cause)
            when (e) {
                is HttpException -> {
                    // A 401 becomes UNAUTHORIZED whatever its body says. Any other HTTP status
                    // reports the server's message, or UNKNOWN when the body has none.
                    if (e.code() == 401) {
                        errorEmitter.onError(ErrorType.UNAUTHORIZED)
                    } else {
                        val message = readMessage(e.response()?.errorBody())
                        if (message != null) errorEmitter.onError(message)
                        else errorEmitter.onError(ErrorType.UNKNOWN)
                    }
                }
                is SocketTimeoutException -> errorEmitter.onError(ErrorType.TIMEOUT)
                is IOException -> errorEmitter.onError(ErrorType.NETWORK)
                else -> errorEmitter.onError(ErrorType.UNKNOWN)
            }
            null
        }
    }

    /**
     * The "message" field of a JSON error body, or UNUSUAL_ERROR when there is none.
     */
    fun getErrorMessage(responseBody: ResponseBody?): String = readMessage(responseBody) ?: UNUSUAL_ERROR

    private fun readMessage(responseBody: ResponseBody?): String? {
        return try {
            // string() consumes the body, so it can be read only once. An empty or non-JSON body
            // makes JSONObject throw, which gives null. A missing or empty "message" gives "" from
            // optString, which ifEmpty also turns into null.
            JSONObject(responseBody?.string().orEmpty()).optString("message").ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
