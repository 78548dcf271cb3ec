/*
 * Lets the user pick English or Arabic from a two-item spinner and sends that choice to the server
 * through AuthViewModel. onCreate sets up the click handlers, the spinner and the view model
 * observers, then preselects Arabic when the stored "lang" preference is "ar". Submit stores the
 * choice in language and sends a "language" parameter of "0" or "1". On a 200 reply the observer
 * uses that field to show a success alert in the chosen language, then after two seconds applies
 * the locale, starts MainActivity and finishes the activities of this affinity. Errors, progress
 * state and unauthorized codes from the same view model are shown as an alert, a progress dialog
 * or a session-expiry flow.
 */
package com.app.zakra.homeSection.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityChangeLanguageBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.CustomSpinnerAdapter
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.changeLanguage
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import java.util.HashMap
import java.util.Locale

class ChangeLanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangeLanguageBinding
    private lateinit var authViewModel: AuthViewModel
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    private var isFirstTime = true
    /**
     * Holds 0 for English or 1 for Arabic. Submit sets it before sending the request, and the
     * response observer reads it later, so the alert and the locale follow the last choice the
     * user submitted.
     */
    private var language = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // authViewModel is lateinit and only assigned in viewModelSetupAndResponse. That works
        // here because submit can only be tapped after onCreate has finished.
        clicks()
        setSpinner()
        viewModelSetupAndResponse()
        // Only the exact value "ar" moves the spinner to position 1. An empty, missing or other
        // value leaves it on position 0, which is English.
        if((MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token",
            Context.MODE_PRIVATE)
                .getString("lang", "") as String)=="ar"){
            binding.spinnerChangeLanguage.setSelection(1)
        }

    }

    private fun setSpinner() {
        // The order of the entries matters: index 0 must be English and index 1 Arabic, to match
        // setSelection(1) in onCreate and the label check in the submit handler.
        val defaultName = arrayOfNulls<String>(2)
        defaultName[0] = resources?.getString(R.string.english)
        defaultName[1] = resources?.getString(R.string.arabic)
        val adapter =
            CustomSpinnerAdapter(
                this,
                android.R.layout.simple_spinner_item, defaultName.toList()
            )
        binding.spinnerChangeLanguage.adapter = adapter
        // The offset is in pixels and shifts the dropdown below the spinner.
        binding.spinnerChangeLanguage.dropDownVerticalOffset = 90
        binding.spinnerChangeLanguage.onItemSelectedListener = object :
            AdapterView.OnItemClickListener,
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Child 0 of the spinner is the closed view that shows the current item. It is
                // recolored to white on every selection, including the first one set by the
                // adapter.
                val textView = adapterView!!.getChildAt(0) as TextView
                textView.setTextColor(resources?.getColor(R.color.white)!!)
            }

            override fun onItemClick(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun clicks() {
        binding.imgBackChangeLanguage.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            // The choice is found by comparing the selected label with the English string. Any
            // other item is treated as Arabic, which sends "1".
            if(binding.spinnerChangeLanguage.selectedItem==resources?.getString(R.string.english)){
                language = 0
                // language is already updated even when the device is offline. It is only read
                // when a response arrives, so no request means no effect.
                if (Utils.internetAvailability(this@ChangeLanguageActivity)) {
                    var params: HashMap<String, String> = HashMap()
                    params["language"] = "0"
                    authViewModel.changeLanguage(params)

                } else {
                    Utils.showErrorAlert(
                        this@ChangeLanguageActivity,
                        getString(R.string.no_internet_connection)
                    )
                }
            }
            else{
                language = 1
                if (Utils.internetAvailability(this@ChangeLanguageActivity)) {
                    var params: HashMap<String, String> = HashMap()
                    params["language"] = "1"
                    authViewModel.changeLanguage(params)

                } else {
                    Utils.showErrorAlert(
                        this@ChangeLanguageActivity,
                        getString(R.string.no_internet_connection)
                    )
                }
            }
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        authViewModel.getError().observe(this) {
            Utils.showErrorAlert(this, it)
        }
        // true shows the shared progress dialog and false hides it, so the view model controls the
        // dialog for the whole request.
        authViewModel.progressDialogData().observe(this) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }
        // Only UNAUTHORIZED is acted on; every other error code is ignored here.
        authViewModel.onShowErrorCode().observe(this) {
            when (it) {
                ErrorType.UNAUTHORIZED -> {
                    sessionExpire(this)
                }
                else -> {}
            }
        }
        authViewModel.onChangeLanguageModel().observe(this){
            // A null model is ignored. Any code other than 200 shows the server's message as an
            // error alert.
            if (it != null) {
                when(it.code){
                    200 -> {
                        // The success message is shown in the chosen language
                        if(language == 0){
                            // The success text is resolved in the chosen language before the app
                            // locale switches, so the alert already reads in the new language. A
                            // copy of the configuration leaves this screen's own resources as
                            // they are.
                            val locale = Locale("en")
                            val configuration = Configuration(this.resources.configuration)
                            configuration.let { c ->
                                c.setLocale(locale)
                            }
                            val englishResources = createConfigurationContext(configuration).resources
                            Utils.showSuccessAlert(
                                this,
                                englishResources.getString(R.string.language_changed_successfully))

                        }
                        else{
                            val locale = Locale("ar")
                            val configuration = Configuration(this.resources.configuration)
                            configuration.let { c ->
                                c.setLocale(locale)
                            }
                            val arabicResources = createConfigurationContext(configuration).resources
                            Utils.showSuccessAlert(
                                this,
                                arabicResources.getString(R.string.language_changed_successfully))
                        }

                        // A Handler with no arguments posts to the current thread's looper, here
                        // the main thread. The 2000 ms delay keeps the success alert on screen
                        // before the app switches locale and restarts from MainActivity.
                        Handler().postDelayed({
                            if(language == 0){
                                changeLanguage("en", this)
                            }
                            else{
                                changeLanguage("ar", this)
                            }
                            startActivity(Intent(this, MainActivity::class.java))
                            // finishAffinity closes this activity and the ones below it with the
                            // same affinity, so the app starts again from the new MainActivity in
                            // the new language.
                            finishAffinity()
                        }, 2000)

                    }else -> {
                    Utils.showErrorAlert(
                        this,
                        it.message!!
                    )
                    }
                }

            }
        }
    }


}
