/*
 * Shows one text page, chosen by the "screen_type" intent extra: terms, privacy policy or about
 * us. The page content is fetched through AuthViewModel and rendered from HTML. onCreate wires the
 * back button and registers the LiveData observers, and onResume then sets the heading and sends
 * the request, so the observers exist before any response arrives. The request's "status" value is
 * the screen_type string, and the stored "lang" preference picks which language of the response is
 * shown.
 */
package com.app.zakra.homeSection.activities

import android.text.Html
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityTermsConditionsBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class TermsConditionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTermsConditionsBinding
    private lateinit var authViewModel: AuthViewModel
    private val progressDialog by lazy {
        ProgressDialog(this)
    }
    /**
     * Holds the raw screen_type extra, which is sent as the API "status" value. It stays empty if
     * the extra is absent.
     */
    private var type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onClicks()
        // Must run here, before onResume, because hitTermsAndPrivacyApi uses the lateinit
        // authViewModel.
        viewModelSetupAndResponse()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the content is requested again each time the screen comes back.
        // "1" gives the terms heading and "2" the privacy heading; any other value gives about us.
        // Without the extra the heading keeps its layout text, but the request is still sent.
        if (intent?.getStringExtra("screen_type") != null) {
            type = intent?.getStringExtra("screen_type").toString()
            if (intent?.getStringExtra("screen_type").toString() == "1") {
                binding.txtTermsAndPrivacyHeading.text =
                    resources.getString(R.string.terms_conditions)
            } else if ((intent?.getStringExtra("screen_type").toString() == "2")) {
                binding.txtTermsAndPrivacyHeading.text =
                    resources.getString(R.string.privacy_policy)
            } else {
                binding.txtTermsAndPrivacyHeading.text =
                    resources.getString(R.string.about_us)
            }
        }
        hitTermsAndPrivacyApi()
    }

    private fun onClicks() {
        binding.imgBackTermsConditions.setOnClickListener {
            finish()
        }
    }

    private fun hitTermsAndPrivacyApi() {
        // When offline, no request is made and only an alert is shown, so the earlier text stays
        // on screen.
        if (Utils.internetAvailability(this)) {
            val param = HashMap<String, String>()
            param["status"] = type
            authViewModel.getTermsAndPrivacy(param)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }

        // True while a request runs. The lazy dialog is built the first time it is used.
        authViewModel.progressDialogData().observe(this) {
            if (it) {
                progressDialog.show()
            } else progressDialog.hide()
        }

        // An UNAUTHORIZED code ends the session through sessionExpire instead of showing an alert.
        authViewModel.onShowErrorCode().observe(this) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onGetTermsAndPrivacy().observe(this) { response ->
            if (response != null) {
                // Only a 200 response with a body updates the text. Any other outcome shows the
                // response message.
                if (response.code != null && response.code == 200) {
                    if (response.body != null) {
                        val pref = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", MODE_PRIVATE)
                        // No stored language falls back to the English description
                        if (pref.getString("lang", "").isNullOrEmpty()) {
                            binding.txtTermsPrivacyData.text =
                                Html.fromHtml(response.body?.description, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            // Any stored language other than "en", such as "ar", selects the
                            // Arabic description.
                            if (pref.getString("lang", "") == "en") {
                                binding.txtTermsPrivacyData.text =
                                    Html.fromHtml(response.body?.description, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                binding.txtTermsPrivacyData.text = Html.fromHtml(response.body?.description_arabic, Html.FROM_HTML_MODE_LEGACY)
                            }
                        }
                    } else {
                        Utils.showErrorAlert(this, response.message!!)
                    }
                } else {
                    Utils.showErrorAlert(this, response.message!!)
                }
            }
        }
    }
}
