/*
 * Applies the saved app language and then, after a three-second splash, opens MainActivity or
 * WelcomeActivity depending on the stored login flag. The splash screen finishes itself in both
 * branches, so back never returns to it.
 */
package com.app.zakra.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.utils.changeLanguage

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The language is stored under "lang" in the "device_token" preferences file.
        val preferences: SharedPreferences =
            MyApplication.getInstance()!!.applicationContext.getSharedPreferences(
                "device_token",
                Context.MODE_PRIVATE
            )
        val lang: String = preferences.getString("lang", "")!!
        // An empty value or "en" selects English, and any other stored value, such as "fr",
        // selects Arabic.
        when {
            lang.isEmpty() -> {
                changeLanguage("en",this)
            }
            else -> {
                if (lang == "en") {
                    changeLanguage("en",this)
                } else {
                    changeLanguage("ar",this)
                }
            }
        }

        // The login flag is read when the delay fires, not at onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            if (MyApplication.prefs?.retrieveisLogin()!!) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
            }
        }, 3000)
    }
}
