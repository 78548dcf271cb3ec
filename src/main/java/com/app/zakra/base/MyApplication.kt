/*
 * Sets up process-wide state at startup and ties the shared socket connection to app visibility.
 * onCreate publishes the instance and two SharePrefs objects through companion fields, then
 * registers a lifecycle handler that later calls onAppBackgrounded and onAppForegrounded to close
 * and reopen the socket.
 */
package com.app.zakra.base

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.app.zakra.prefs.SharePrefs
import com.app.zakra.socket.SocketManager

class MyApplication : Application(), AppLifecycleHandler.AppLifecycleDelegates {


    /**
     * Clears only prefs, not remberPrefs, and throws a NullPointerException if called before
     * onCreate has set prefs.
     */
    fun clearData() {
        prefs!!.clearSharedPreference()
    }

    companion object {


        var mInstance: MyApplication? = null
        var prefs: SharePrefs? = null
        var remberPrefs: SharePrefs? = null
        private var lifecycleHandler: AppLifecycleHandler? = null

        @Synchronized
        fun getInstance(): MyApplication? {
            return mInstance
        }
    }

    override fun onCreate() {

        super.onCreate()
        mInstance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        prefs = SharePrefs(applicationContext)
        remberPrefs = SharePrefs(applicationContext)
        lifecycleHandler = AppLifecycleHandler(this)
        registerLifeCycleHandler(lifecycleHandler!!)
    }


    override fun onAppBackgrounded() {
        Log.e("Application", "Background")
        SocketManager.getInstance().onDisconnect()
    }

    override fun onAppForegrounded() {
        Log.e("Application", "Foreground")
        // The check keeps a connection that is already live from being initialized a second time
        // on each return to the foreground.
        if (!SocketManager.getInstance().isConnected) {
            SocketManager.getInstance().initSocket()
        }
    }

    private fun registerLifeCycleHandler(lifeCycleHandler: AppLifecycleHandler) {
        registerActivityLifecycleCallbacks(lifeCycleHandler)
        registerComponentCallbacks(lifeCycleHandler)

    }


}
