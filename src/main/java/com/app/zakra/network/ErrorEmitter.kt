/*
 * Callback contract reporting a failure as an ErrorType category or as message text.
 */
package com.app.zakra.network

interface ErrorEmitter {

    fun onError(errorType: ErrorType)

    fun onError(message: String)

}
