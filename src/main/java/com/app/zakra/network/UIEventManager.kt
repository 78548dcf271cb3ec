/*
 * Callback contract for toggling a progress indicator and showing error text, returning a String.
 */
package com.app.zakra.network

interface UIEventManager {
    fun showProgress()

    fun hideProgress()


    fun showErrorMessage(error: String):String

}
