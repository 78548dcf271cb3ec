/*
 * Collects a new user's picture, details and password, checks them in a fixed order when the
 * sign-up button is pressed, and sends them through AuthViewModel as multipart text fields plus
 * one image part. Location and a Firebase messaging token are fetched in the background and held
 * in fields that hitSignUpApi reads only at submit time, so a sign-up sent before they arrive
 * carries the fields' initial values. LiveData from the view model drives the progress dialog,
 * error alerts and session expiry. A 200 response with a body saves token, image, id and share
 * code to prefs, then opens VerificationActivity.
 */
package com.app.zakra.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivitySignUpBinding
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ImagePickerActivityUtility
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.getTextRequestBody
import com.app.zakra.utils.prepareFilePart
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale

class SignUpActivity : ImagePickerActivityUtility() {
    private lateinit var binding: ActivitySignUpBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Stays null until a non-empty path reaches selectedImage; the button refuses to submit while
     * it is null.
     */
    private var selectedImage: File? = null
    /**
     * Lazy, so the dialog is built on the first show or hide, after the activity exists.
     */
    private val progressDialog by lazy { ProgressDialog(this) }
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * These three are written by the location callbacks, with location set from a worker thread,
     * and sent as they stand at submit time.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var location: String = ""

    /**
     * Replaced by the FCM token on each onResume; if the fetch fails or has not finished, this
     * initial text is what gets sent.
     */
    private var deviceToken = "device_token"


    /**
     * binding must be set before clicks, and fusedLocationClient before checkLocationPermission,
     * because both are used by what those calls start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before checkLocationPermission, which calls getCurrentLocation at once when
        // permission is already granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        checkLocationPermission()
        clicks()
        viewModelSetupAndResponse()
    }

    private fun clicks() {
        binding.tvTermsConditions.setOnClickListener {
            val intent = Intent(this@SignUpActivity, TermsConditionsActivity::class.java)
            intent.putExtra("screen_type", "1")
            startActivity(intent)
        }

        binding.layPickImage.setOnClickListener {
            // The 0 comes back as code in selectedImage, which does not look at it.
            getImage(this, 0)
        }

        binding.txtShowPassword.setOnClickListener {

            // Visibility state is kept only in the label text: the show label (in the app's
            // language) shows the password, any other label falls to the hide branch.
            val isShow = binding.txtShowPassword.text.toString().trim() == resources.getString(R.string.show)

            if (isShow) {
                binding.txtShowPassword.text = getString(R.string.hide)
                // A null transformation shows plain text; setting PasswordTransformationMethod
                // masks it again.
                binding.etSignUpPassword.transformationMethod = null
            } else {
                binding.txtShowPassword.text = getString(R.string.show)
                binding.etSignUpPassword.transformationMethod = PasswordTransformationMethod()
            }
        }

        binding.txtShowConfirmPassword.setOnClickListener {

            // As above, the label is compared with the show label in the app's language.
            val isShow = binding.txtShowConfirmPassword.text.toString().trim() == resources.getString(R.string.show)

            if (isShow) {
                binding.txtShowConfirmPassword.text = getString(R.string.hide)
                binding.etSignUpConfirmPassword.transformationMethod = null
            } else {
                binding.txtShowConfirmPassword.text = getString(R.string.show)
                binding.etSignUpConfirmPassword.transformationMethod =
                    PasswordTransformationMethod()
            }
        }

        // Checks stop at the first failure, so one alert shows per tap; an empty password shows
        // please_enter_password, never the length message. Both passwords are trimmed before the
        // length and equality checks, so "abcdefg " is 7 characters and fails.
        binding.btnSignUp.setOnClickListener {
            if (selectedImage == null) {
                Utils.showErrorAlert(this, getString(R.string.please_select_image))
            } else if (binding.etSignUpUserName.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_user_name))
            } else if (binding.etSignUpEmail.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_email))
            } else if (!Utils.isValidEmail(binding.etSignUpEmail.text.toString().trim())) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_valid_email))
            } else if (binding.etSignUpPhoneNumber.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_phone_number))
            } else if (!Utils.isValidPhone(binding.etSignUpPhoneNumber.text.toString().trim())) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_valid_phone_number))
            } else if (binding.etSignUpPassword.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_password))
            } else if (binding.etSignUpPassword.text.toString().trim().length < 8) {
                Utils.showErrorAlert(this, getString(R.string.password_length_must_be_8))
            } else if (binding.etSignUpConfirmPassword.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_confirm_password))
            } else if (binding.etSignUpConfirmPassword.text.toString()
                    .trim() != binding.etSignUpPassword.text.toString().trim()
            ) {
                Utils.showErrorAlert(
                    this,
                    getString(R.string.password_and_confirm_password_should_be_same)
                )
            } else if (!binding.checkboxSignUp.isChecked) {
                Utils.showErrorAlert(this, getString(R.string.please_accept_terms_and_conditions))
            } else {
                // Only reached with selectedImage set, which the send in hitSignUpApi depends on.
                hitSignUpApi()
            }
        }

        binding.tvSignIn.setOnClickListener {
            startActivity(Intent(this@SignUpActivity, LogInActivity::class.java))
            // finishAffinity also closes the activities below this one in the task, so Back from
            // the login screen does not return here.
            finishAffinity()
        }
        binding.imgBackSignUp.setOnClickListener { finish() }
    }

    /**
     * Each map key becomes a multipart field name; values are trimmed the same way the validation
     * trimmed them.
     */
    private fun hitSignUpApi() {
        if (Utils.internetAvailability(this)) {

            val requestBody = HashMap<String, RequestBody>()

            requestBody["name"] = binding.etSignUpUserName.text.toString().trim().getTextRequestBody()
            requestBody["phone_number"] =
                binding.etSignUpPhoneNumber.text.toString().trim().getTextRequestBody()
            requestBody["country_code"] =
                binding.ccp.getSelectedCountryCode().toString().trim().getTextRequestBody()
            requestBody["email"] = binding.etSignUpEmail.text.toString().trim().getTextRequestBody()
            requestBody["password"] =
                binding.etSignUpPassword.text.toString().trim().getTextRequestBody()
            requestBody["promoCode"] =
                binding.etSignUpPromoCode.text.toString().trim().getTextRequestBody()
            requestBody["location"] =
                location.trim().getTextRequestBody()
            requestBody["latitude"] =
                latitude.trim().getTextRequestBody()
            requestBody["longitude"] =
                longitude.trim().getTextRequestBody()
            // Every sign-up from this screen sends role_id 1.
            requestBody["role_id"] = "1".getTextRequestBody()
            // Language id for the server: "1" for English, "2" otherwise
            requestBody["language"] = (if (MyApplication.getInstance()!!.applicationContext.getSharedPreferences(
                    "device_token",
                    Context.MODE_PRIVATE
                )
                    .getString("lang", "") == "en"
            ) "1" else "2").getTextRequestBody()
            requestBody["device_token"] = deviceToken.getTextRequestBody()

            // With no image nothing is sent and no alert shows, though the button's check keeps
            // this from happening.
            selectedImage?.let {
                val imagePart = prepareFilePart("image", it)
                authViewModel.signUp(requestBody, imagePart)
            }
        } else
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this activity, so the same view model and its LiveData persist through
        // configuration changes; each observer is tied to this activity's lifecycle.
        authViewModel = ViewModelProvider(this@SignUpActivity)[AuthViewModel::class.java]

        authViewModel.error.observe(this@SignUpActivity) {
            Utils.showErrorAlert(this@SignUpActivity, it)
        }

        authViewModel.progressDialogData().observe(this@SignUpActivity) {
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this@SignUpActivity) {
            when (it) {
                // Only UNAUTHORIZED is acted on here; other error codes do nothing in this
                // observer.
                ErrorType.UNAUTHORIZED -> sessionExpire(this@SignUpActivity)
                else -> {}
            }
        }


        // A null result is ignored; a non-200 code or a 200 with no body shows the result's
        // message instead of navigating.
        authViewModel.onSignUp().observe(this@SignUpActivity) { result ->

            result?.let {

                val statusCode = result.code
                val resultResponse = result.body



                if (statusCode == 200) {

                    if (resultResponse != null) {

                        // All four values are saved before VerificationActivity starts and this
                        // screen finishes.
                        MyApplication.prefs?.saveString("AUTH_KEY_value", resultResponse.token)
                        MyApplication.prefs?.saveString("USER_IMAGE", resultResponse.image!!)
                        MyApplication.prefs?.saveString("USER_ID", resultResponse.id.toString())
                        MyApplication.prefs?.saveString(
                            "SHARE_CODE",
                            resultResponse.promoCode.toString()
                        )

                        val intent = Intent(this, VerificationActivity::class.java)
                        // The email passed on comes from the response body, not from the form
                        // field.
                        intent.putExtra("email", resultResponse.email.toString())
                        startActivity(intent)
                        finish()
                    } else {
                        Utils.showErrorAlert(this@SignUpActivity, result.message!!)
                    }
                } else {
                    Utils.showErrorAlert(this@SignUpActivity, result.message!!)
                }
            }
        }
    }

    private fun checkLocationPermission() {
        // Request code 1 here must match the check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        } else {
            getCurrentLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        getDeviceToken()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1 with its first result granted fetches location; a denial leaves latitude,
        // longitude and location at their initial values with no further prompt.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation()
        }
    }

    /**
     * When GPS is off the user is sent to system location settings, and nothing here retries the
     * fetch on return, since onResume only refreshes the token.
     */
    private fun getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (isGpsEnabled) {
                // lastLocation gives the cached fix, which can be null; in that case the fields
                // are left unchanged.
                val locationTask = fusedLocationClient.lastLocation

                locationTask.addOnSuccessListener { location ->
                    location?.let {
                        latitude = it.latitude.toString()
                        longitude = it.longitude.toString()

                        // The geocoder can wait on the network, so it runs off the main thread.
                        Thread { getAddressFromLatLng(it.latitude, it.longitude) }.start()
                    }
                }
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else {
            // Permission was lost since the last check, so it is requested again.
            checkLocationPermission()
        }
    }

    /**
     * Runs on the worker thread started in getCurrentLocation and writes the location field from
     * there. One result is asked for; an empty list or an IOException leaves location as it was.
     */
    private fun getAddressFromLatLng(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addressList = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addressList.isNullOrEmpty()) {
                val address: Address = addressList[0]

                // Only the first address line is kept, for example a street and city line rather
                // than every line of the address.
                location = address.getAddressLine(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun selectedImage(imagePath: String?, code: Int?) {
        // A null or empty path keeps the previous selection.
        if (!imagePath.isNullOrEmpty()) {

            selectedImage = File(imagePath)

            // If loading fails, Glide shows the placeholder drawable, but selectedImage is already
            // set to the path.
            Glide.with(this)
                .load(imagePath)
                .error(R.drawable.profile_placeholder)
                .into(binding.imgUserSignUp)
        }
    }


    /**
     * Asynchronous; the result lands on deviceToken later, and a failed fetch only logs and keeps
     * the earlier value.
     */
    private fun getDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d("DEVICE TOKEN", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d("DEVICE TOKEN", "FCM registration token received")
            deviceToken = token.toString()
        }
    }

}
