/*
 * Runs the email code verification screen. The user enters the code and taps verify, which sends
 * it through AuthViewModel. A 200 reply marks the user as logged in, opens the socket and, after
 * two seconds, replaces the task with AddMoneyActivity. The email comes from the launching intent
 * and is reused for resend requests. A resend tap counts only while the resend label shows the
 * resend string, and a successful resend starts a one-minute countdown that writes mm:ss into that
 * label.
 */
package com.app.zakra.auth

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityVerificationBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class VerificationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerificationBinding
    private lateinit var authViewModel: AuthViewModel
    private val progressDialog by lazy {
        ProgressDialog(this)
    }
    /**
     * Built in onCreate but started only when a resend reply has code 200. It is cancelled in
     * onDestroy so ticks stop writing to the binding.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Stays empty until onResume finds an "email" extra, and is sent unchanged as the resend
     * request's only field.
     */
    private var email = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clicks()
        viewModelSetupAndResponse()

        // Runs 60000 ms in total and ticks every 1000 ms, so the label shows at most "01:00".
        resendTimer = object : CountDownTimer(60000, 1000) { // adjust 60000 milliseconds = 1 min

            override fun onTick(millisUntilFinished: Long) {
                // Converts the remaining milliseconds to minutes and seconds. For example, 59000
                // ms gives 59 s, so 0 minutes and 59 seconds, shown as "00:59".
                binding.tvResend.text =
                    String.format("%02d:%02d", (millisUntilFinished / 1000) / 60, (millisUntilFinished / 1000) % 60)
            }

            override fun onFinish() {
                binding.tvResend.text = resources?.getString(R.string.resend)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Runs in onResume, so the label is rebuilt each time the screen comes back. Without the
        // extra, email and label keep their earlier values.
        if (intent.getStringExtra("email") != null) {
            email = intent!!.getStringExtra("email").toString()
            binding.tvEmail.text =
                resources.getString(R.string.enter_the_4_digit_code_sent_to_you_at) + "\n" + email
        }
    }

    private fun clicks() {

        binding.imgBackVerification.setOnClickListener {
            finish()
        }

        binding.tvVerify.setOnClickListener {
            if (binding.otpView.text.toString().isEmpty()) {
                Utils.showErrorAlert(this, resources.getString(R.string.please_enter_otp))
            } else {
                hitVerifyOtpApi()
            }
        }
        binding.tvResend.setOnClickListener {
            val text: String = binding.tvResend.text.toString().trim()
            // The label works as the resend lock: while the countdown shows digits the text
            // differs from the resend string, so the tap does nothing.
            if (text == resources.getString(R.string.resend)) {
                // Clears the field so an old code is not verified against the newly sent one.
                binding.otpView.setText("")
                hitResendOtpApi()
            }
        }

    }


    private fun hitResendOtpApi() {
        if (Utils.internetAvailability(this)) {
            val map = HashMap<String, String>()
            map["email"] = email
            authViewModel.resendOtp(map)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }

    private fun hitVerifyOtpApi() {
        if (Utils.internetAvailability(this)) {
            val map = HashMap<String, String>()
            // Only the trimmed code is sent, under the "otp" key, with no email in the map.
            map["otp"] = binding.otpView.text.toString().trim()
            authViewModel.verifyOtp(map)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }


    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this@VerificationActivity)[AuthViewModel::class.java]
        authViewModel.error.observe(this) { error ->
            Utils.showErrorAlert(this, error)
        }
        authViewModel.progressDialogData().observe(this@VerificationActivity) { event ->
            if (event) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }
        // Only an UNAUTHORIZED error code triggers the session-expiry handling; other codes are
        // ignored by this observer.
        authViewModel.onShowErrorCode().observe(this) { error ->
            if (error == ErrorType.UNAUTHORIZED){
                sessionExpire(this)
            }
        }

        authViewModel.onVerifyOtp().observe(this@VerificationActivity) {
            if (it != null) {
                if (it.code == 200) {
                    // The login flag is stored at once, before the delayed navigation.
                    MyApplication.prefs?.storeisLogin(true)
                    Utils.showSuccessAlert(this, resources.getString(R.string.otp_verified))

                    // The two-second delay leaves the success alert visible before leaving.
                    // finishAffinity then clears this activity and those below it in the task, so
                    // back cannot return to the auth screens.
                    Handler().postDelayed({
                        // Connect to socket as the now verified user, as the verified log-in does
                        SocketManager.getInstance().initSocket()
                        startActivity(Intent(this@VerificationActivity, AddMoneyActivity::class.java))
                        finishAffinity()
                    }, 2000)

                }
            }
        }
        authViewModel.onResendOtpModel().observe(this@VerificationActivity) {
            if (it != null) {
                // Only code 200 shows the alert and restarts the countdown.
                if (it.code == 200) {
                    Utils.showSuccessAlert(this, resources.getString(R.string.otp_sent_successfully))
                    resendTimer?.start()
                }
            }
        }
    }
}
