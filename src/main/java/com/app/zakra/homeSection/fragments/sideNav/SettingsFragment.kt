/*
 * Drives the settings screen shown inside the main drawer. Tapping a row opens another activity,
 * the notification row asks the server to change the setting, and the delete row deletes the
 * account after a confirm dialog. Server replies come back through LiveData from AuthViewModel,
 * which are observed in viewModelSetupAndResponse, and those replies decide the saved prefs and
 * which of the two switch views is visible. onViewCreated sets up the view model before onResume
 * can call hitNotificationStatusChangeApi, which needs authViewModel to be assigned.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.DeleteAccountBinding
import com.app.zakra.databinding.FragmentSettingsBinding
import com.app.zakra.homeSection.activities.ChangeLanguageActivity
import com.app.zakra.homeSection.activities.ChangePasswordActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Lazy so requireContext is only called once the fragment is attached, and the same dialog is
     * reused for every show and hide.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireContext())
    }
    /**
     * Assigned in viewModelSetupAndResponse; reading it before that call throws.
     */
    private lateinit var authViewModel:AuthViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so this handler is removed with the view; back toggles the
        // drawer instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as MainActivity).openCloseDrawer()
                }
            })
        click()
        viewModelSetupAndResponse()
    }

    override fun onResume() {
        super.onResume()
        // The nullable equals returns false when prefs or the stored value is null, so a missing
        // status falls through to the else branch.
        if (MyApplication.prefs?.getString("NOTIFICATION_STATUS").equals("1")){
            binding.switchOn.visibility = View.VISIBLE
            binding.switchOff.visibility = View.GONE
        }else{
            // This flag is only written when the server confirms notification 1, so until then
            // each resume sends "1" again.
            if (MyApplication.prefs?.getString("FIRST_TIME_NOTIFICATION_ENABLE").equals("1")){
                binding.switchOn.visibility = View.GONE
                binding.switchOff.visibility = View.VISIBLE
            }else{
                // Notifications have never been enabled yet, so turn them on
                hitNotificationStatusChangeApi("1")
            }
        }
    }

    private fun click() {
        binding.imgBackSettings.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }
        binding.tvSettingChangePassword.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        binding.tvSettingChangeLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), ChangeLanguageActivity::class.java))
        }
        binding.tvSettingTermCondition.setOnClickListener {
            val intent = Intent(requireContext(), TermsConditionsActivity::class.java)
            // All three rows open the same activity and differ only in the screen_type extra: "1",
            // "2" or "3".
            intent.putExtra("screen_type","1")
            startActivity(intent)
        }
        binding.tvSettingPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireContext(), TermsConditionsActivity::class.java)
            intent.putExtra("screen_type","2")
            startActivity(intent)
        }
        binding.tvSettingAboutUs.setOnClickListener {
            val intent = Intent(requireContext(), TermsConditionsActivity::class.java)
            intent.putExtra("screen_type","3")
            startActivity(intent)
        }
        binding.tvDeleteAccount.setOnClickListener {
            openDeleteAccountDialog()
        }
        binding.notificationSwitch.setOnClickListener {
            // The visible switch view is the current state, so the request always asks for the
            // opposite: on sends "0", off sends "1".
            if (binding.switchOn.isVisible){
                hitNotificationStatusChangeApi("0")
            }else{
                hitNotificationStatusChangeApi("1")
            }
        }
    }

    /**
     * When offline, only an alert is shown and the switch views stay as they are, because they
     * change only on a server reply.
     */
    private fun hitNotificationStatusChangeApi(status:String){
        if (Utils.internetAvailability(requireContext())){
            authViewModel.updateNotificationStatus(hashMapOf("notification" to status))
        }else{
            Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
        }
    }
    private fun viewModelSetupAndResponse() {

        // Scoped to this fragment, so its LiveData is observed with viewLifecycleOwner and stops
        // when the view is destroyed.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(requireActivity(), it)
        }

        authViewModel.progressDialogData().observe(viewLifecycleOwner) {
            // hide keeps the lazily made dialog for the next request.
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            if (it == ErrorType.UNAUTHORIZED) {
                // An UNAUTHORIZED error hands control to sessionExpire instead of showing an
                // alert.
                sessionExpire(this)
            }
        }
        // The switch follows body.notification from the reply, not the status that was sent. For
        // example, if "0" is sent and the server still returns 1, the switch stays on and both
        // prefs are set to "1".
        authViewModel.onUpdateNotificationStatus().observe(viewLifecycleOwner){
            it?.let { response ->
                if (response.code == 200) {
                    response.body?.let { body ->
                        if (body.notification == 1){
                            MyApplication.prefs?.saveString("NOTIFICATION_STATUS","1")
                            MyApplication.prefs?.saveString("FIRST_TIME_NOTIFICATION_ENABLE","1")
                            binding.switchOn.visibility = View.VISIBLE
                            binding.switchOff.visibility = View.GONE
                        }else{
                            MyApplication.prefs?.saveString("NOTIFICATION_STATUS","0")
                            binding.switchOn.visibility = View.GONE
                            binding.switchOff.visibility = View.VISIBLE
                        }
                    } ?: Utils.showErrorAlert(requireActivity(), response.message!!)
                } else {
                    Utils.showErrorAlert(requireActivity(), response.message!!)
                }
            }
        }
        authViewModel.onDeleteAccount().observe(viewLifecycleOwner){
            it?.let { response ->
                if (response.code == 200) {
                    // Prefs are cleared before the login screen starts, and finishAffinity then
                    // closes every activity in this task so back can't return to the signed-in
                    // screens.
                    MyApplication.prefs?.clearSharedPreference()
                    startActivity(Intent(requireActivity(),LogInActivity::class.java))
                    requireActivity().finishAffinity()
                } else {
                    Utils.showErrorAlert(requireActivity(), response.message)
                }
            }
        }
    }
    /**
     * Builds a full-width dialog with a transparent background; the deletion happens only from its
     * confirm button.
     */
    private fun openDeleteAccountDialog() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DeleteAccountBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        dialogBinding.tvYesLogout.setOnClickListener {
            // The dialog closes before the connection check, so when offline the user sees the
            // alert without the dialog.
            dialog.dismiss()
            if (Utils.internetAvailability(requireActivity())) {
                authViewModel.deleteAccount()
            } else {
                Utils.showErrorAlert(requireActivity(),getString(R.string.no_internet_connection))
            }
        }
        dialogBinding.tvNoLogout.setOnClickListener { dialog.dismiss() }
    }
}
