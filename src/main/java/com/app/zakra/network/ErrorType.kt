/*
 * The four failure categories an ErrorEmitter can report through onError(ErrorType).
 */
package com.app.zakra.network

enum class ErrorType {
    NETWORK,
    TIMEOUT,
    UNKNOWN,
    UNAUTHORIZED
}
