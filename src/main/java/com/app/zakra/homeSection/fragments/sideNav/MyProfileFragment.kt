/*
 * Shows the signed-in user's profile. Each time the fragment resumes, it asks AuthViewModel for
 * the profile. Observers set up in onViewCreated then fill the views, cache the image path, show
 * errors or end the session. Both a back press and the back icon toggle MainActivity's drawer
 * instead of leaving the screen. The order of calls matters: onViewCreated creates authViewModel
 * before onResume's hitProfileApi uses it.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.FragmentMyProfileBinding
import com.app.zakra.homeSection.activities.EditProfileActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.models.UserDataResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide

class MyProfileFragment : Fragment() {

    private lateinit var binding: FragmentMyProfileBinding
    /**
     * Lazy, so the dialog is built only when first used, once the fragment has a context.
     */
    private val progressDialog by lazy { ProgressDialog(requireContext()) }
    private lateinit var authViewModel: AuthViewModel
    /**
     * Set only by setData, so it holds the last profile that loaded with code 200 and a body; the
     * edit button reads it.
     */
    private lateinit var dataModel: UserDataResponseModel.Body

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //Back Pressed work
                    (activity as MainActivity).openCloseDrawer()
                }
            })
        onClicks()
        viewModelSetupAndResponse()
    }

    private fun onClicks() {
        binding.apply {
            imgBackMyProfile.setOnClickListener {
                (activity as MainActivity).openCloseDrawer()
            }

            btnEditProfile.setOnClickListener {
                val intent = Intent(requireContext(), EditProfileActivity::class.java)
                // The receiving activity must read the body under this same "data_model" key.
                intent.putExtra("data_model", dataModel)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onViewCreated means that coming back from
        // EditProfileActivity reloads the profile, so edits show up.
        hitProfileApi()
    }

    private fun hitProfileApi() {
        // Without a connection no request is made, and the screen keeps whatever it last showed.
        if (Utils.internetAvailability(requireContext())) {
            authViewModel.getProfile()
        } else {
            Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
        }
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this fragment, so the same ViewModel and its LiveData serve every recreated
        // view of it.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(requireActivity(), it)
        }

        //Progress Dialogue
        authViewModel.progressDialogData().observe(viewLifecycleOwner) { isShowProgress ->
            if (isShowProgress) progressDialog.show() else progressDialog.hide()
        }

        //If code is unauthorised then log out the user.
        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) { code ->
            when (code) {
                // Only UNAUTHORIZED is acted on; every other code is ignored by this observer.
                ErrorType.UNAUTHORIZED -> sessionExpire(this)
                else -> {}
            }
        }

        //Profile response
        authViewModel.onGetProfile().observe(viewLifecycleOwner) { response ->
            response?.let { model ->
                if (model.code == 200) {
                    // A 200 response with no body is still treated as a failure, and its message
                    // is shown.
                    if (model.body != null) {
                        setData(model.body)
                        MyApplication.prefs?.saveString("USER_IMAGE", model.body.image)
                    } else Utils.showErrorAlert(requireActivity(), model.message!!)
                } else
                    Utils.showErrorAlert(requireActivity(), model.message!!)
            }
        }
    }

    private fun setData(responseBody: UserDataResponseModel.Body) {
        dataModel = responseBody
        // The image path is stored under "USER_IMAGE" only when it is present.
        if (dataModel.image != null) MyApplication.prefs?.saveString("USER_IMAGE", dataModel.image)

        // The response holds a relative path joined to IMAGE_URL; a null image makes the URL end
        // in "null", and a failed load shows profile_placeholder.
        Glide.with(requireActivity()).load("$IMAGE_URL${responseBody.image}")
            .error(R.drawable.profile_placeholder).into(binding.ivMyProfilePhoto)
        binding.apply {
            MyProfUserName.text = responseBody.name
            MyProfUserEmail.text = responseBody.email
            MyProfPhoneNum.text = responseBody.phone_number.toString()
            // The country code arrives as a string and is parsed to a number, e.g. "91" or "+91"
            // becomes 91; a missing one leaves the picker as it is.
            responseBody.country_code?.toIntOrNull()?.let { ccpMyProfPhoneNum.setCountryForPhoneCode(it) }
            // The main layout is made visible only after every field has been bound.
            layMain.visible()
        }
    }
}
