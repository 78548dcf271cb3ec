/*
 * Persists app settings in Android SharedPreferences across three files: a main one holding values
 * such as the login flag, a token and a JSON copy of the user body, a second one kept apart so
 * clearing either leaves the other intact, and a language file opened through the application
 * singleton. Writes use apply, so they show in memory at once and reach disk later.
 */
package com.app.zakra.prefs

import android.content.Context
import android.content.SharedPreferences

import com.app.zakra.base.MyApplication
import com.app.zakra.models.UserDataResponseModel
import com.google.gson.Gson

class SharePrefs(context: Context) {


    private val prefsName = "prefs.zakra"
    private val prefsNameRemember = "prefs.zakra.remember.me"
    private val prefs =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val rmmberPrefs =
        context.getSharedPreferences(prefsNameRemember, Context.MODE_PRIVATE)
    /**
     * One editor per file is made here and reused by the save and clear methods; storeisLogin and
     * storeUserModel swap in a fresh editor first, and later writes then go through that one.
     */
    private var editor: SharedPreferences.Editor = prefs.edit()
    private var rmmberPrefsEditor: SharedPreferences.Editor = rmmberPrefs.edit()

    fun saveString(key: String?, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    fun saveRememberString(key: String?, value: String?) {
        rmmberPrefsEditor.putString(key, value)
        rmmberPrefsEditor.apply()
    }

    //for language
    fun savePrefrenceLanguage(key: String, value: Any) {
        // Uses the application singleton's context rather than the constructor's, and throws if
        // getInstance returns null; a value that is not a String, Boolean or Int is not written.
        val sh = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("SHARED_NAME_LANGUAGE",
            Context.MODE_PRIVATE)
        val edit = sh.edit()
        when (value) {
            is String -> edit.putString(key, value)
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
        }
        edit.apply()
    }

    inline fun <reified T> getPrefrenceLanguage(key: String, deafultValue: T): T {
        val sh = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("SHARED_NAME_LANGUAGE",
            Context.MODE_PRIVATE)
        // Reified T picks the typed getter, e.g. getPrefrenceLanguage("lang", "en") reads a String
        // and returns "en" when the key is absent.
        val s = when (T::class) {
            String::class -> sh.getString(key, deafultValue as String)
            Boolean::class -> sh.getBoolean(key, deafultValue as Boolean)
            Int::class -> sh.getInt(key, deafultValue as Int)
            else -> " "
        }
        return s as T
    }

    fun getString(key: String?): String? {
        // A missing key reads as an empty string here and as 0 in getInt, so callers cannot tell
        // an absent value from a stored empty one or a zero.
        return prefs.getString(key, "")
    }

    fun getRememberString(key: String?): String? {
        return rmmberPrefs.getString(key, "")
    }

    fun saveInt(key: String?, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String?): Int {
        return prefs.getInt(key, 0)
    }

    private val fcmToken = "fcmToken"

    private fun setFcmToken(token: String) {
        editor.putString(fcmToken, token)
        editor.apply()
    }

    fun getFcmToken(): String? {
        return prefs.getString(fcmToken, "")
    }

    private val TAG = "SharePrefs"

    fun storeisLogin(isLogin: Boolean) {
        editor = prefs.edit()
        editor.putBoolean("isLogin", isLogin)
        editor.apply()
    }

    fun retrieveisLogin(): Boolean {
        return prefs.getBoolean("isLogin", false)
    }

    fun storeUserModel(model: UserDataResponseModel.Body) {
        editor = prefs.edit()
        val json: String = Gson().toJson(model)
        editor.putString("model", json)
        editor.apply()
    }
        /**
         * Gson returns null for empty input, so before storeUserModel runs, or after
         * clearSharedPreference, this yields null rather than a body.
         */
        fun retrieveUserModel(): UserDataResponseModel.Body? = Gson().fromJson(prefs.getString("model", "")!!, UserDataResponseModel.Body::class.java)
    fun clearSharedPreference() {
        // Removes every key in the main file, including isLogin, the token and the saved model,
        // while the second file keeps its values.
        editor.clear().apply()
    }

    fun clearRemSharedPreference() {
        rmmberPrefsEditor.clear().apply()
    }


}
