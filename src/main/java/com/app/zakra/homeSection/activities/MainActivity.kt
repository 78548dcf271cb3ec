/*
 * Hosts the main drawer screen: one activity swaps fragments into a single container frame, picked
 * at launch by the "goto_check" extra and later by drawer menu taps. An AuthViewModel is created
 * in onCreate and observed for errors, progress, unauthorized codes and logout results. A logout
 * with code 200 clears stored preferences, opens the login screen and finishes every activity in
 * the task. The companion flags and a "status" extra let onResume show a one-time success alert,
 * and the "status" case also opens the private rooms fragment.
 */
package com.app.zakra.homeSection.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityMainBinding
import com.app.zakra.databinding.DialogLogoutBinding
import com.app.zakra.homeSection.fragments.sideNav.EarningsFragment
import com.app.zakra.homeSection.fragments.sideNav.HelpFragment
import com.app.zakra.homeSection.fragments.sideNav.HomeFragment
import com.app.zakra.homeSection.fragments.sideNav.InviteFriendFragment
import com.app.zakra.homeSection.fragments.sideNav.LeaderBoardFragment
import com.app.zakra.homeSection.fragments.sideNav.MyProfileFragment
import com.app.zakra.homeSection.fragments.sideNav.PrivateRoomsFragment
import com.app.zakra.homeSection.fragments.sideNav.SettingsFragment
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Lazy, so the progress dialog is only built the first time the view model emits a progress
     * value.
     */
    private val progressDialog by lazy { ProgressDialog(this) }

    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!

        // The stored value is a relative path that gets prefixed with IMAGE_URL, so "a.png" loads
        // IMAGE_URL + "a.png". A null or empty value skips Glide and leaves the header image as
        // the layout defines it.
        var userImage = MyApplication.prefs?.getString("USER_IMAGE")
        if (!userImage.isNullOrEmpty())
        {
            userImage="$IMAGE_URL$userImage"
            Glide
                .with(this)
                .load(userImage)
                .error(R.drawable.profile_placeholder)
                .into(binding.layHeader.imgUserHome)
        }

        // "help" shows HelpFragment and "earning" shows EarningsFragment. Any other value, or no
        // extra at all, shows HomeFragment.
        if (intent?.getStringExtra("goto_check") != null)
        {
            if (intent?.getStringExtra("goto_check").toString() == "help")
            {
                replaceFragment(HelpFragment())
            }

            else if (intent?.getStringExtra("goto_check").toString() == "earning")
            {
                replaceFragment(EarningsFragment())
            }
            else
            {
                replaceFragment(HomeFragment())
            }
        }
        else
        {
            replaceFragment(HomeFragment())
        }

        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.open_nav,
            R.string.close_nav
        )

        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        viewModelSetupAndResponse()

        clicks()

    }

    /**
     * Only "help" is matched here, so an "earning" extra on a new intent lands on HomeFragment.
     * The activity's intent property is not replaced, so onResume still reads the "status" extra
     * of the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("goto_check") != null)
        {
            if (intent.getStringExtra("goto_check").toString() == "help")
            {
                replaceFragment(HelpFragment())
            }
            else
            {
                replaceFragment(HomeFragment())
            }
        }
        else
        {
            replaceFragment(HomeFragment())
        }

    }

    /**
     * Every menu entry commits a fresh fragment instance and then toggles the drawer. Because the
     * tap comes from the open drawer, the toggle closes it. Logout opens a dialog and leaves the
     * drawer as it is.
     */
    private fun clicks() {

        binding.layMenu.navHome.setOnClickListener {
            replaceFragment(HomeFragment())
            openCloseDrawer()
        }

        binding.layMenu.navMyProfile.setOnClickListener {
            replaceFragment(MyProfileFragment())
            openCloseDrawer()
        }

        binding.layMenu.navPrivateRoom.setOnClickListener {
            replaceFragment(PrivateRoomsFragment())
            openCloseDrawer()
        }

        binding.layMenu.navInviteFriend.setOnClickListener {
            replaceFragment(InviteFriendFragment())
            openCloseDrawer()
        }

        binding.layMenu.navLeaderBoard.setOnClickListener {
            replaceFragment(LeaderBoardFragment())
            openCloseDrawer()
        }

        binding.layMenu.navEarnings.setOnClickListener {
            replaceFragment(EarningsFragment())
            openCloseDrawer()
        }

        binding.layMenu.navSetting.setOnClickListener {
            replaceFragment(SettingsFragment())
            openCloseDrawer()
        }

        binding.layMenu.navHelp.setOnClickListener {
            replaceFragment(HelpFragment())
            openCloseDrawer()
        }

        binding.layMenu.navLogout.setOnClickListener {
            openLogoutDialog()
        }

    }

    /**
     * A new dialog is built on each tap. "Yes" first checks connectivity and then calls logout,
     * and the result comes back through the onLogout observer set up in viewModelSetupAndResponse.
     */
    private fun openLogoutDialog()
    {
        val dialog = Dialog(this)
        val dialogBinding = DialogLogoutBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()

        dialogBinding.tvYesLogout.setOnClickListener {
            dialog.dismiss()
            if (Utils.internetAvailability(this))
                authViewModel.logout()
            else
                Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }

        dialogBinding.tvNoLogout.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * No back-stack entry is added, so Back leaves the activity instead of returning to the
     * previous fragment. commit() runs the transaction asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.home_main_frame, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Toggles the drawer on the start edge: an open drawer is closed and a closed one is opened.
     */
    fun openCloseDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START)
        else
            drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onResume() {
        super.onResume()

        // check is reset before the alert, so the message shows once per time the flag is set to
        // 1. isFromAddAmountActivity picks the shorter message and is also cleared.
        if(check == 1) {
            check = 0

            if(isFromAddAmountActivity){
                isFromAddAmountActivity = false
                Utils.showSuccessAlert(this, resources.getString(R.string.ammount_added_successfully))
            }
            else{
                Utils.showSuccessAlert(this, resources.getString(R.string.ammount_added_successfully_now_you_can_play_quiz))
            }
        }

        if(intent?.getStringExtra("status") != null) {
            if (intent?.getStringExtra("status") == "1") {
                // Setting intent to null stops this "status" alert and fragment switch from
                // repeating on the next resume. The later safe calls on intent rely on it being
                // nullable.
                intent=null
                Utils.showSuccessAlert(
                    this,
                    resources.getString(R.string.ammount_added_successfully)
                )
                replaceFragment(PrivateRoomsFragment())
            }
        }
    }

    private fun viewModelSetupAndResponse(){
        // The view model is scoped to this activity, and each observer is tied to the activity's
        // lifecycle, so updates stop once it is destroyed.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }

        authViewModel.progressDialogData().observe(this) {
            // hide() keeps the dialog instance for reuse instead of dismissing it.
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this) {
            // Only UNAUTHORIZED triggers sessionExpire; every other error code is ignored by this
            // observer.
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onLogout().observe(this) {
            it?.let {

                // Only code 200 counts as success. Any other code shows the response message, and
                // a null response does nothing.
                if (it.code == 200) {

                    MyApplication.prefs?.clearSharedPreference()
                    val intent = Intent(this, LogInActivity::class.java)
                    startActivity(intent)
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back cannot return to the signed-in screens.
                    finishAffinity()

                } else {
                    Utils.showErrorAlert(this, it.message)
                }
            }
        }
    }

    /**
     * These are companion fields, so they are shared by every instance and keep their values while
     * the process lives. onResume reads them and resets them after showing an alert.
     */
    companion object {
        var check = 0
        var isFromAddAmountActivity = false
    }
}
