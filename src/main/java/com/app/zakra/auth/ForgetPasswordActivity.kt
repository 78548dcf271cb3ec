/*
 * Collects an email address and asks AuthViewModel to send a password reset link, then reports the
 * result through alerts. onCreate registers click listeners before the view model exists, which is
 * fine because authViewModel is only used when a click happens. The LiveData observers drive a
 * progress dialog, error alerts and session expiry on UNAUTHORIZED. A successful reset request
 * shows a success alert and closes the screen two seconds later.
 */
package com.app.zakra.auth

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.ActivityForgetPasswordBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class ForgetPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityForgetPasswordBinding
    private lateinit var authViewModel: AuthViewModel
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clicks()
        viewModelSetupAndResponse()
    }

    private fun clicks() {
        binding.imgBackForgetPasword.setOnClickListener {
            finish()
        }
        binding.btnSubmitForgetPass.setOnClickListener {
            // Blank or whitespace-only input stops here, so no connectivity check or request
            // happens.
            if (binding.etEmail.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this,resources.getString(R.string.please_enter_email))
                return@setOnClickListener
            }
            // The request is only sent when the connectivity check passes; otherwise the user gets
            // a no-internet alert.
            if (Utils.internetAvailability(this)) {
                val map = HashMap<String, String>()
                // The email is trimmed before it is sent under the key "email".
                map["email"] = binding.etEmail.text.toString().trim()
                authViewModel.forgotPassword(map)
            } else {
                Utils.showErrorAlert(
                    this,
                    getString(R.string.no_internet_connection)
                )
            }
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this, { Utils.showErrorAlert(this, it) })
        authViewModel.progressDialogData().observe(this, {
            if (it) progressDialog.show() else progressDialog.hide()
        })

        authViewModel.onShowErrorCode().observe(this, {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        })

        authViewModel.onForgotPassword().observe(this){
            // Null emissions are ignored.
            if (it != null) {
                // Any code other than 200 counts as failure and shows the server's message instead
                // of the success text.
                if (it.code!=200) {
                    Utils.showErrorAlert(this, it.message!!)
                }
                else{
                    Utils.showSuccessAlert(this, getString(R.string.reset_password_link_has_been_sent))
                    // The 2000 ms delay keeps the success alert visible before the screen closes.
                    // A Handler built without a looper uses the current thread's looper, which is
                    // the main thread inside an observer.
                    Handler().postDelayed({
                        finish()
                    },2000)
                }
            }
        }
    }
}
