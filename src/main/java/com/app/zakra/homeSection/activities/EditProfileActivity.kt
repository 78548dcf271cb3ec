/*
 * Shows a profile-editing screen that fills its fields from a user record passed in the launching
 * intent, lets the user pick a new photo, validates the form and sends it as request bodies to the
 * view model. onCreate fills the form first, then sets up click handlers and the view model
 * observers. The update button runs its checks in order and calls the API only when all of them
 * pass. A picked photo is kept in selectedImage by the picker callback and sent as the "image"
 * part when present, while the view model's LiveData drives the progress dialog, alerts, session
 * expiry and closing on success.
 */
package com.app.zakra.homeSection.activities

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ActivityEditProfileBinding
import com.app.zakra.models.UserDataResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ImagePickerActivityUtility
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.getTextRequestBody
import com.app.zakra.utils.prepareFilePart
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide
import java.io.File
import okhttp3.RequestBody

class EditProfileActivity : ImagePickerActivityUtility() {

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Stays null until the picker returns a non-empty path; while null, the update sends no image
     * part.
     */
    private var selectedImage: File? = null
    private val progressDialog by lazy {
        ProgressDialog(this)
    }

    /**
     * Assigned only when the intent carries "data_model"; nothing after onCreate reads it.
     */
    private lateinit var dataModel: UserDataResponseModel.Body

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, the fields start empty and dataModel stays unassigned.
        if (intent?.getSerializableExtra("data_model") != null) {

            // The cast throws if the extra holds another type.
            dataModel = intent?.getSerializableExtra("data_model") as UserDataResponseModel.Body

            Glide.with(this)
                .load(IMAGE_URL + (dataModel.image))
                .error(R.drawable.profile_placeholder)
                .into(binding.ivEditProfilePhoto)
            // These `!!` calls throw if name, email or country_code is null, and parseInt throws
            // if country_code is not a plain integer string such as "91".
            binding.etEditProfUserName.setText(dataModel.name!!)
            binding.etEditProfUserEmail.setText(dataModel.email!!)
            binding.etEditProfPhoneNum.setText(dataModel.phone_number.toString())
            binding.ccpEditProfPhoneNum.setCountryForPhoneCode(
                Integer.parseInt(
                    dataModel.country_code!!
                )
            )

        }

        onClicks()
        // This assigns authViewModel, which hitEditProfileApi needs; a click handler set on the
        // line above can only run after onCreate has returned.
        viewModelSetupAndResponse()
    }

    private fun onClicks() {
        binding.imgBackEditProfile.setOnClickListener {
            finish()
        }
        binding.ivEditProfilePhoto.setOnClickListener {
            getImage(this, 0)
        }
        binding.btnEditProfileUpdate.setOnClickListener {
            // Only the first failing check shows its alert. For example, an empty name together
            // with a bad email shows only the name message.
            when {
                binding.etEditProfUserName.text.toString().trim().isEmpty() -> {
                    Utils.showErrorAlert(
                        this,
                        resources?.getString(R.string.please_enter_user_name)!!
                    )
                }
                binding.etEditProfUserEmail.text.toString().trim().isEmpty() -> {
                    Utils.showErrorAlert(this, resources?.getString(R.string.please_enter_email)!!)
                }
                !Utils.isValidEmail(binding.etEditProfUserEmail.text.toString().trim()) -> {
                    Utils.showErrorAlert(
                        this,
                        resources?.getString(R.string.please_enter_valid_email)!!
                    )
                }
                binding.etEditProfPhoneNum.text.toString().trim().isEmpty() -> {
                    Utils.showErrorAlert(
                        this,
                        resources?.getString(R.string.please_enter_phone_number)!!
                    )
                }
                !Utils.isValidPhone(binding.etEditProfPhoneNum.text.toString().trim()) -> {
                    Utils.showErrorAlert(
                        this,
                        resources?.getString(R.string.please_enter_valid_phone_number)!!
                    )
                }
                else -> {
                    hitEditProfileApi()
                }
            }
        }
    }

    private fun hitEditProfileApi() {
        // When offline, no request is built and only an alert is shown.
        if (Utils.internetAvailability(this)) {
            val map = HashMap<String, RequestBody>()
            map["name"] = binding.etEditProfUserName.text.toString().trim().getTextRequestBody()
            map["phone_number"] =
                binding.etEditProfPhoneNum.text.toString().trim().getTextRequestBody()
            // Takes the code currently chosen in the picker, which may differ from the one loaded
            // from dataModel.
            map["country_code"] =
                binding.ccpEditProfPhoneNum.selectedCountryCode.toString().trim().getTextRequestBody()
            map["email"] = binding.etEditProfUserEmail.text.toString().trim().getTextRequestBody()

            // A photo picked in this session goes as the "image" part; otherwise null is passed in
            // its place.
            if (selectedImage != null) {
                val body = prepareFilePart("image", selectedImage!!)
                authViewModel.editProfile(map, body)
            } else {
                authViewModel.editProfile(map, null)
            }

        } else
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))

    }

    private fun viewModelSetupAndResponse() {
        // The provider scopes the view model to this activity, so it is kept across configuration
        // changes.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.getError().observe(this, Observer {
            Utils.showErrorAlert(this, it)
        })
        authViewModel.progressDialogData().observe(this, Observer {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        })
        authViewModel.onShowErrorCode().observe(this, Observer {
            // Only UNAUTHORIZED is acted on here; other error types produce no action from this
            // observer.
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        })

        authViewModel.onEditProfile().observe(this, Observer {
            // Null emissions are ignored.
            it?.let {
                // Only code 200 counts as success. Any other response shows its message, or a
                // general one when it has none.
                if (it.code != null && it.code == 200) {
                    Utils.showSuccessAlert(this,
                   getString(R.string.profile_update))
                    // close the screen shortly after the success message
                    Handler().postDelayed({
                        // The 2000 ms delay leaves the success alert visible before the screen
                        // closes.
                        finish()
                    }, 2000L)
                } else {
                    Utils.showErrorAlert(this, it.message ?: getString(R.string.something_went_wrong_please_try_again))
                }
            }
        })
    }

    /**
     * Called by the image-picker base class; a null or empty path keeps any earlier choice and the
     * current preview.
     */
    override fun selectedImage(imagePath: String?, code: Int?) {


        if (!imagePath.isNullOrEmpty()) {
            selectedImage = File(imagePath)


            // Previews the local file right away; it is uploaded only when the update button is
            // pressed.
            Glide.with(this).load(imagePath).error(R.drawable.profile_placeholder)
                .into(binding.ivEditProfilePhoto)


        }
    }
}
