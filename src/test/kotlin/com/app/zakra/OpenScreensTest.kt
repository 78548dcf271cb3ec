/*
 * Runs one parameterized case for each fully qualified class name that screens() returns. Every
 * case starts the app and logs in before opening its screen. Names under the side-nav fragment
 * package are created by reflection and placed in MainActivity's home frame. Every other name must
 * first appear among the activities the package manager reports, and is then built with an intent
 * that carries a roomMembersList extra. A case passes when the fragment's view or the activity's
 * decor view is shown.
 */
package com.app.zakra

import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import androidx.fragment.app.Fragment
import com.app.zakra.homeSection.fragments.sideNav.HomeFragment
import com.app.zakra.homeSection.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Each activity of the manifest and each drawer fragment opens, with its layout and resources. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class OpenScreensTest(private val screen: String) {

    companion object {
        /**
         * This prefix builds the fragment names, and opens() uses it with startsWith to tell a
         * fragment case from an activity case.
         */
        private const val FRAGMENTS = "com.app.zakra.homeSection.fragments.sideNav."

        /**
         * Three lists are each prefixed with their package and joined into one list. The {0}
         * pattern labels each case with its full class name, for example
         * com.app.zakra.auth.SplashActivity.
         */
        @JvmStatic
        @Parameters(name = "{0}")
        fun screens(): List<String> = listOf(
            "auth.SplashActivity", "auth.WelcomeActivity", "auth.LogInActivity", "auth.SignUpActivity",
            "auth.VerificationActivity", "auth.ForgetPasswordActivity", "auth.AddMoneyActivity",
            "PrivateRoomActivity"
        ).map { "com.app.zakra.$it" } + listOf(
            "MainActivity", "AddParticipantsActivity", "ChangeLanguageActivity", "ChangePasswordActivity",
            "CreatePrivateChatroomActivity", "EarningActivity", "EditProfileActivity", "LeaderBoardsActivity",
            "LessonVideoActivity", "MembersActivity", "NotificationActivity", "PaymentWebViewActivity",
            "PlayVideoActivity", "QuizActivity", "QuizInstructionsActivity", "SubjectLessonsActivity",
            "TermsConditionsActivity", "WatchVideosActivity", "WithdarawWebActivity"
        ).map { "com.app.zakra.homeSection.activities.$it" } + listOf(
            "HomeFragment", "MyProfileFragment", "PrivateRoomsFragment", "InviteFriendFragment",
            "LeaderBoardFragment", "EarningsFragment", "SettingsFragment", "HelpFragment"
        ).map { FRAGMENTS + it }
    }

    @Test
    fun opens() {
        startApp()
        logIn("amal@example.com")
        if (screen.startsWith(FRAGMENTS)) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The class needs a public no-argument constructor, and the cast throws for a class
            // that is not a Fragment.
            val fragment = Class.forName(screen).getDeclaredConstructor().newInstance() as Fragment
            // commitNow runs the transaction synchronously, so requireView() on the next line
            // already has a view.
            main.supportFragmentManager.beginTransaction().replace(R.id.home_main_frame, fragment).commitNow()
            assertTrue(fragment.requireView().isShown)
        } else {
            val app = RuntimeEnvironment.getApplication()
            // GET_ACTIVITIES fills activities, so a listed name that the manifest lacks fails here
            // before it is built.
            val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
                .activities!!.map { it.name }
            assertTrue(screen in declared)
            @Suppress("UNCHECKED_CAST")
            val intent = Intent().putExtra("roomMembersList", HomeFragment.MyData(arrayListOf()))
            val activity = Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, intent).setup().get()
            assertTrue(activity.window.decorView.isShown)
        }
    }
}
