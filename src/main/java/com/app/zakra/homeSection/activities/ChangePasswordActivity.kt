/*
 * Lets the user change their password: the update button checks the three fields on the device
 * and, if the network is available, sends them through AuthViewModel. LiveData streams from that
 * view model, observed here, drive the progress dialog, error alerts, session expiry and the
 * success path. authViewModel is assigned only in viewModelSetupAndResponse, so onCreate must call
 * it before any click can reach hitChangePasswordApi.
 */
package com.app.zakra.homeSection.activities

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.ActivityChangePasswordBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class ChangePasswordActivity : AppCompatActivity() {

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listeners only read authViewModel when clicked, so wiring them before the view model
        // exists is fine as long as the next call follows in onCreate.
        onClicks()
        viewModelSetupAndResponse()
    }

    private fun onClicks() {
        binding.imgBackChangePassword.setOnClickListener {
            finish()
        }
        binding.btnUpdate.setOnClickListener {

            // Checks run top to bottom and only the first failing one is shown. Values are
            // trimmed, so a new password typed as "  abc1234 " counts as 7 characters and fails
            // the length check.
            when {
                binding.etOldPassword.text.toString().trim().isEmpty() -> Utils.showErrorAlert(this, getString(R.string.please_enter_old_password))
                binding.etNewPassword.text.toString().trim().isEmpty() -> Utils.showErrorAlert(this, getString(R.string.please_enter_new_password))
                binding.etNewPassword.text.toString().trim().length < 8 -> Utils.showErrorAlert(this, getString(R.string.new_password_length_must_be_minimum_8))
                binding.etConfirmPassword.text.toString().trim().isEmpty() -> Utils.showErrorAlert(this, "Please confirm new password")
                binding.etNewPassword.text.toString().trim() != binding.etConfirmPassword.text.toString().trim() -> Utils.showErrorAlert(this,  "New password and confirm password should be same")
                else -> hitChangePasswordApi()
            }

        }
    }

    private fun hitChangePasswordApi() {
        if (Utils.internetAvailability(this)) {
            // All three trimmed values go into the request. The matching check already passed, so
            // confirm_password always equals newPassword here.
            val params = java.util.HashMap<String, String>()
            params["oldPassword"] = binding.etOldPassword.text.toString().trim()
            params["newPassword"] = binding.etNewPassword.text.toString().trim()
            params["confirm_password"] = binding.etConfirmPassword.text.toString().trim()
            authViewModel.changePassword(params)

        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }


    private fun viewModelSetupAndResponse() {

        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }

        authViewModel.progressDialogData().observe(this) { showProgress ->
            if (showProgress) progressDialog.show()
            else progressDialog.hide()
        }


        // Only UNAUTHORIZED triggers an action in this observer, which hands off to sessionExpire.
        // Other error types do nothing here.
        authViewModel.onShowErrorCode().observe(this) { errorType ->
            if (errorType == ErrorType.UNAUTHORIZED)
                sessionExpire(this)
        }

        authViewModel.onChangePassword().observe(this) { changePasswordResponse ->
            changePasswordResponse?.let { response ->
                if (response.code == 200) {
                    Utils.showSuccessAlert(this, response.message!!)
                    // Close the screen once the success message has had time to show
                    Handler().postDelayed({
                        finish()
                    }, 2000)

                } else Utils.showErrorAlert(this, response.message!!)
            }
        }
    }


}
