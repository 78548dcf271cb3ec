/*
 * Drives the sign-in screen. It checks the typed credentials, then sends them through
 * AuthViewModel together with a Firebase messaging token and the stored language, and routes the
 * user by the login response. onCreate wires the click handlers, the language spinner and the
 * LiveData observers, while onResume refreshes the device token and restores remembered
 * credentials and the spinner's language. A successful, verified login stores the token and user
 * fields in MyApplication.prefs, opens the socket and replaces the whole task with MainActivity,
 * while an unverified one goes to VerificationActivity. Choosing a language restarts the app at
 * SplashActivity, and Google sign-in results arrive through GoogleHelperCallback and are turned
 * into a request map.
 */
package com.app.zakra.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityLogInBinding
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.network.ErrorType
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.CustomSpinnerAdapter
import com.app.zakra.utils.GoogleHelper
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.changeLanguage
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Implements GoogleHelperCallback so that GoogleHelper, built with this activity as both host and
 * listener, reports the sign-in outcome to onSuccessGoogle or onErrorGoogle.
 */
class LogInActivity : AppCompatActivity(), GoogleHelper.GoogleHelperCallback {
    private lateinit var binding: ActivityLogInBinding
    /**
     * Read only by the change-language observer, where 0 picks English and any other value picks
     * Arabic.
     */
    private var language: Int = 0
    private lateinit var authViewModel: AuthViewModel
    /**
     * The spinner reports a selection once when its adapter is first laid out, and this flag
     * swallows that first callback so that opening the screen does not restart the app.
     */
    private var isFirstTime = true
    private val progressDialog by lazy { ProgressDialog(this) }
    /**
     * Sent as device_token in the login map. It keeps this initial string until the asynchronous
     * Firebase request in getDeviceToken succeeds, so a login tapped before then sends it
     * unchanged.
     */
    private var deviceToken: String = "device_token"
    private lateinit var googleHelper: GoogleHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        googleHelper = GoogleHelper(this, this)
        // Any live socket is dropped on entering the login screen, and it is opened again only
        // after a verified login.
        SocketManager.getInstance().onDisconnect()
        clicks()
        setSpinner()
        // authViewModel is assigned here, after clicks() registers its listeners. That order works
        // because the listeners touch the view model only when tapped, by which time onCreate has
        // finished.
        viewModelSetupAndResponse()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a token refreshed while the screen was away is picked up, and
        // the result lands later through a callback.
        getDeviceToken()
        // Remembered credentials are restored only when the flag was saved as "1" by the login
        // observer, which writes it together with the email and password.
        if (MyApplication.remberPrefs?.getRememberString("REMEMBER_ME") ==
            "1"
        ) {
            binding.etLoginUserName.setText(
                (MyApplication.remberPrefs?.getRememberString("REMEMBER_EMAIL")).toString())
            binding.etLoginPassword.setText(
                (MyApplication.remberPrefs?.getRememberString("REMEMBER_PASSWORD")).toString())
            binding.checkBoxRememberMe.isChecked = true

        }
        val prefs = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", MODE_PRIVATE)
        // A local value that shadows the language field. "ar" moves the spinner to Arabic, while
        // any other value, including the empty default, leaves English at position 0.
        val language = prefs.getString("lang", "")!!
        if (language == "ar")
        {
            binding.spinnerChangeLanguage.setSelection(1)
        }
    }

    private fun clicks() {
        // The label doubles as state: when it reads the show string, the password is revealed by
        // removing the transformation and the label flips to hide, and otherwise masking is
        // restored.
        binding.tvLoginShow.setOnClickListener {
            val value = binding.tvLoginShow.text.toString().trim()
            if (value == resources.getString(R.string.show)) {
                binding.tvLoginShow.text = resources.getString(R.string.hide)
                binding.etLoginPassword.transformationMethod = null
            } else {
                binding.tvLoginShow.text = resources.getString(R.string.show)
                binding.etLoginPassword.transformationMethod = PasswordTransformationMethod()
            }
        }

        binding.googleLogin.setOnClickListener {
            googleHelper.signIn()
        }

        binding.tvForgetPassword.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }

        // Both fields are trimmed before the check, so whitespace-only input counts as empty, and
        // hitLoginApi reads the fields again rather than reusing these values.
        binding.tvLogin.setOnClickListener {
            val userName = binding.etLoginUserName.text.toString().trim()
            val password = binding.etLoginPassword.text.toString().trim()
            if (userName.isEmpty()) {
                Utils.showErrorAlert(this, resources.getString(R.string.username))
            } else if (password.isEmpty()) {
                Utils.showErrorAlert(this, resources.getString(R.string.please_enter_password))
            } else {
                hitLoginApi()
            }
        }

        binding.btnCreateAccount.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }

    private fun setSpinner() {
        val languages = arrayOf(
            resources.getString(R.string.english),
            resources.getString(R.string.arabic)
        )
        val adapter = CustomSpinnerAdapter(
            this,
            android.R.layout.simple_spinner_item,
            languages!!.toList()
        )
        binding.spinnerChangeLanguage.adapter = adapter
        binding.spinnerChangeLanguage.dropDownVerticalOffset = 90
        binding.spinnerChangeLanguage.onItemSelectedListener =
            object : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Child 0 is the view shown in the collapsed spinner, and it is recolored
                    // white on every selection, including the first one that isFirstTime skips.
                    val selectedItemText = parent!!.getChildAt(0) as TextView
                    selectedItemText.setTextColor(resources.getColor(R.color.white))
                    if (!isFirstTime) {
                        // Matching is by localized label, so the English entry restarts with "en"
                        // and everything else with "ar". finishAffinity clears the task so that
                        // SplashActivity starts fresh under the new locale.
                        when (languages[position]) {
                            resources.getString(R.string.english) -> {
                                changeLanguage("en", this@LogInActivity)
                                startActivity(Intent(this@LogInActivity, SplashActivity::class.java))
                                finishAffinity()
                            }
                            else -> {
                                changeLanguage("ar", this@LogInActivity)
                                startActivity(Intent(this@LogInActivity, SplashActivity::class.java))
                                finishAffinity()
                            }
                        }
                    } else {
                        isFirstTime = false
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }
            }
    }

    private fun hitLoginApi() {
        // When offline, no request is made and only an alert is shown.
        if (Utils.internetAvailability(this)) {
            val map = HashMap<String, String>()
            map["email"] = binding.etLoginUserName.text.toString().trim()
            map["password"] = binding.etLoginPassword.text.toString().trim()
            map["device_type"] = "1"
            map["device_token"] = deviceToken
            val prefs = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", MODE_PRIVATE)
            val language = prefs.getString("lang", "")!!
            // Maps the stored locale to the API code: "en" gives "1", while "ar", an empty string
            // or anything else gives "2".
            map["language"] = if (language == "en") "1" else "2"
            authViewModel.login(map)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this) { message -> Utils.showErrorAlert(this, message) }
        // progressDialog is lazy, so it is created on the first emission of this LiveData, whether
        // that emission shows or hides it.
        authViewModel.progressDialogData()
            .observe(this) { isShow -> if (isShow) progressDialog.show() else progressDialog.hide() }
        // An UNAUTHORIZED error from any request hands off to sessionExpire, and other error types
        // are ignored here.
        authViewModel.onShowErrorCode().observe(this) { type ->
            if (type == ErrorType.UNAUTHORIZED)
                sessionExpire(this)
        }

        // Login API response
        authViewModel.onLogin().observe(this) {
            // A null emission is ignored, while code 200 without a body and every non-200 code
            // show the server's message in an error alert.
            if (it != null) {
                when (it.code) {
                    200 -> {
                        if (it.body != null) {
                            val data = it.body!!
                            // When checked, this saves the flag, email and password that onResume
                            // restores. When unchecked, it clears all remembered values so the
                            // next visit starts empty.
                            if (binding.checkBoxRememberMe.isChecked == true) {
                                MyApplication.remberPrefs?.saveRememberString("REMEMBER_ME", "1")
                                MyApplication.remberPrefs?.saveRememberString(
                                    "REMEMBER_EMAIL",
                                    binding.etLoginUserName.text.toString().trim()
                                )
                                MyApplication.remberPrefs?.saveRememberString(
                                    "REMEMBER_PASSWORD",
                                    binding.etLoginPassword.text.toString().trim()
                                )
                            } else {
                                MyApplication.remberPrefs?.clearRemSharedPreference()
                            }
                            // The token and user fields are written before branching on
                            // is_verified, so they are stored for unverified accounts too.
                            MyApplication.prefs?.saveString("AUTH_KEY_value", data.token)
                            MyApplication.prefs?.storeUserModel(data)
                            if (data.image != null) {
                                MyApplication.prefs?.saveString(
                                    "USER_IMAGE",
                                    data.image
                                )
                            }
                            MyApplication.prefs?.saveString(
                                "USER_ID",
                                data.id.toString()
                            )
                            MyApplication.prefs?.saveString(
                                "SHARE_CODE",
                                data.promoCode.toString()
                            )
                            MyApplication.prefs?.saveString(
                                "PHONE_NUMBER",
                                data.phone_number.toString()
                            )
                            // Only is_verified equal to 1 marks the user as logged in. Any other
                            // value passes email and country code to VerificationActivity and
                            // finishes just this screen.
                            if (data.is_verified == 1) {
                                MyApplication.prefs?.storeisLogin(true)
                                Utils.showSuccessAlert(this, it.message!!)
                                // The two-second delay lets the success alert show before the
                                // socket opens and finishAffinity replaces the whole task with
                                // MainActivity.
                                Handler().postDelayed({
                                    // Connect to socket
                                    SocketManager.getInstance().initSocket()
                                    startActivity(
                                        Intent(
                                            this@LogInActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finishAffinity()
                                }, 2000)
                            } else {
                                val intent =
                                    Intent(this@LogInActivity, VerificationActivity::class.java)
                                intent.putExtra("email", data.email.toString())
                                intent.putExtra("country_code", data.country_code.toString())
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            Utils.showErrorAlert(this@LogInActivity, it.message!!)
                        }
                    }
                    else -> {
                        Utils.showErrorAlert(this@LogInActivity, it.message!!)
                    }
                }
            }
        }

        authViewModel.onChangeLanguageModel().observe(this) {
            if (it != null) {
                when (it.code) {
                    200 -> {
                        Utils.showSuccessAlert(
                            this@LogInActivity,
                            resources.getString(R.string.language_changed_successfully)
                        )
                        // Uses the same two-second pause as login before the locale is applied and
                        // the app restarts from SplashActivity.
                        Handler().postDelayed({

                            if (language == 0){
                                changeLanguage("en", this)
                            }else{
                                changeLanguage("ar", this)
                            }
                            val intent = Intent(this, SplashActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }, 2000)
                    }
                    else -> {
                        Utils.showErrorAlert(this@LogInActivity, it.message!!)
                    }
                }
            }
        }
    }

    private fun getDeviceToken() {
        // On failure the error is logged and deviceToken keeps its previous value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(
                    "DEVICE TOKEN",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.d("DEVICE TOKEN", token.toString())
            deviceToken = token.toString()
        }
    }

    override fun onSuccessGoogle(googleSignInAccount: GoogleSignInAccount?) {

        // Values are typed Any? because photoUrl is stored as a Uri alongside strings and the
        // integer social type.
        val hashMap = HashMap<String, Any?>()
        // Social type 3 marks a Google sign-in
        hashMap["social_type"] = 3
        if (googleSignInAccount != null) {
            googleSignInAccount.id?.let { hashMap["social_id"] = it }
            // The account id is stored under both social_id and googleId.
            googleSignInAccount.id?.let { hashMap["googleId"] = it }
            googleSignInAccount.email?.let { hashMap["email"] = it }
            hashMap["role_type"] = "1"
            googleSignInAccount.photoUrl?.let { hashMap["image"] = it }
            googleSignInAccount.displayName?.let {
                hashMap["name"] = it
                // Splits displayName on single spaces: "First Second Third" gives first_name
                // "First" and last_name "Second", dropping the rest, and a one-word name gives an
                // empty last_name.
                hashMap["first_name"] = it.split(" ")[0]
                hashMap["last_name"] = it.split(" ").getOrElse(1) { "" }
            }
        }

        // The finished map is written to Logcat and to standard output.
        Log.d("TAG", "onSuccessGoogle: $hashMap")
        println(hashMap.toString())
    }

    override fun onErrorGoogle(error: String) {
    }

}
