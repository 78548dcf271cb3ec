/*
 * Robolectric tests that drive the account screens through their views. Each test starts the app
 * and signs in a fresh user from newUser or a fixed address. It then opens a screen directly, or
 * as MainActivity with a drawer fragment placed by open. It clicks views and checks alerts,
 * started intents, preferences and text loaded from the server. Started activities do not launch
 * on their own here, so each intent is taken from its shadow's queue and built with Robolectric.
 * Dialogs, toasts and notifications are read through shadows. Server-side steps such as payment
 * and admin replies are posted through TestServer.
 */
package com.app.zakra

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.auth.AddMoneyActivity
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.homeSection.activities.ChangeLanguageActivity
import com.app.zakra.homeSection.activities.ChangePasswordActivity
import com.app.zakra.homeSection.activities.EarningActivity
import com.app.zakra.homeSection.activities.EditProfileActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.NotificationActivity
import com.app.zakra.homeSection.activities.PaymentWebViewActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.homeSection.fragments.sideNav.EarningsFragment
import com.app.zakra.homeSection.fragments.sideNav.HelpFragment
import com.app.zakra.homeSection.fragments.sideNav.InviteFriendFragment
import com.app.zakra.homeSection.fragments.sideNav.MyProfileFragment
import com.app.zakra.homeSection.fragments.sideNav.SettingsFragment
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hbb20.CountryCodePicker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The account jobs: profile, settings, wallet, invite a friend, help chat and push messages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    @Test
    fun profileEditChangesNamePhoneAndPicture() {
        startApp()
        val email = newUser("New User")
        loggedIn(email)
        // open returns MainActivity's controller and the fragment, so the test can read the
        // fragment's views and take the intents MainActivity started.
        val (main, profile) = open(MyProfileFragment())
        val name = profile.requireView().findViewById<TextView>(R.id.MyProfUserName)!!
        waitFor { name.text == "New User" }
        profile.requireView().findViewById<View>(R.id.btnEditProfile)!!.performClick()
        // Building from the started intent gives EditProfileActivity whatever extras the profile
        // screen passed.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(main.get()).nextStartedActivity)
            .setup().get()
        assertEquals(email, edit.findViewById<EditText>(R.id.etEditProfUserEmail)!!.text.toString())
        edit.findViewById<EditText>(R.id.etEditProfUserName)!!.setText("Renamed User")
        edit.findViewById<EditText>(R.id.etEditProfPhoneNum)!!.setText("")
        edit.findViewById<View>(R.id.btnEditProfileUpdate)!!.performClick()
        // An empty phone must be stopped with the please_enter_phone_number alert before any
        // update is sent.
        assertEquals(edit.getString(R.string.please_enter_phone_number), alert())
        edit.findViewById<EditText>(R.id.etEditProfPhoneNum)!!.setText("5559876543")
        val picture = File(edit.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(10, 200, 30)) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // selectedImage is called directly, as the picker callback would, with the cached PNG's
        // path and code 0.
        edit.selectedImage(picture.path, 0)
        edit.findViewById<View>(R.id.btnEditProfileUpdate)!!.performClick()
        waitFor { alert() == "Profile updated successfully" }
        // Advancing the main looper two seconds runs what was posted after the success alert,
        // after which the screen must be finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(edit.isFinishing)

        // The new values are expected only after a pause and resume, so the profile must be
        // fetched again when MainActivity resumes.
        main.pause().resume()
        waitFor { name.text == "Renamed User" }
        assertEquals("5559876543", profile.requireView().findViewById<TextView>(R.id.MyProfPhoneNum)!!.text.toString())
        val photo = profile.requireView().findViewById<ImageView>(R.id.ivMyProfilePhoto)!!
        // Matching the first pixel to the chosen colour shows that the uploaded file is the one
        // now displayed.
        waitFor { ((photo.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)) == Color.rgb(10, 200, 30) }
    }

    @Test
    fun profileShowsACountryCodeThatIsMissingOrHasAPlus() {
        startApp()
        val email = newUser("New User")
        // editProfile is called with the user's token before the app logs in, so the first profile
        // load already has no country code.
        api("editProfile", tokenOf(email), JSONObject().put("country_code", "").toString())
        loggedIn(email)
        val (main, profile) = open(MyProfileFragment())
        waitFor { profile.requireView().findViewById<View>(R.id.layMain)!!.visibility == View.VISIBLE }
        api("editProfile", tokenOf(email), JSONObject().put("country_code", "+20").toString())
        main.pause().resume()
        waitFor { profile.requireView().findViewById<CountryCodePicker>(R.id.ccpMyProfPhoneNum)!!.selectedCountryCode == "20" }
    }

    @Test
    fun settingsNotificationSwitchTurnsNotificationsOffAndOn() {
        startApp()
        loggedIn(newUser("New User"))
        val (_, settings) = open(SettingsFragment())
        val on = settings.requireView().findViewById<View>(R.id.switchOn)!!
        val off = settings.requireView().findViewById<View>(R.id.switchOff)!!
        // the first visit turns notifications on at the server
        waitFor { MyApplication.prefs!!.getString("NOTIFICATION_STATUS") == "1" }
        assertTrue(on.visibility == View.VISIBLE && off.visibility == View.GONE)
        settings.requireView().findViewById<View>(R.id.notificationSwitch)!!.performClick()
        waitFor { off.visibility == View.VISIBLE }
        assertEquals(View.GONE, on.visibility)
        // The preference is checked only once switchOff is visible, so the new value must be saved
        // by the time the view changes.
        assertEquals("0", MyApplication.prefs!!.getString("NOTIFICATION_STATUS"))
        settings.requireView().findViewById<View>(R.id.notificationSwitch)!!.performClick()
        waitFor { on.visibility == View.VISIBLE }
    }

    @Test
    fun settingsChangePasswordRefusesAWrongOldOneAndTheNewOneLogsIn() {
        startApp()
        val email = newUser("New User")
        loggedIn(email)
        val (main, settings) = open(SettingsFragment())
        settings.requireView().findViewById<View>(R.id.tvSettingChangePassword)!!.performClick()
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(main.get()).nextStartedActivity)
            .setup().get()
        screen.findViewById<EditText>(R.id.etOldPassword)!!.setText("wrong-pass")
        screen.findViewById<EditText>(R.id.etNewPassword)!!.setText("newpass123")
        screen.findViewById<EditText>(R.id.etConfirmPassword)!!.setText("newpass123")
        screen.findViewById<View>(R.id.btnUpdate)!!.performClick()
        waitFor { alert() == "Old password is incorrect" }
        screen.findViewById<EditText>(R.id.etOldPassword)!!.setText("pass1234")
        screen.findViewById<View>(R.id.btnUpdate)!!.performClick()
        waitFor { alert() == "Password changed" }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)

        // Clearing the preferences drops the session, so the next loggedIn really signs in again
        // with the new password.
        MyApplication.prefs!!.clearSharedPreference()
        loggedIn(email, "newpass123")
        assertEquals(true, MyApplication.prefs!!.retrieveisLogin())
    }

    @Test
    fun settingsChangeLanguageRestartsTheAppInArabic() {
        val before = Locale.getDefault()
        try {
            startApp()
            loggedIn(newUser("New User"))
            val (main, settings) = open(SettingsFragment())
            settings.requireView().findViewById<View>(R.id.tvSettingChangeLanguage)!!.performClick()
            val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java, shadowOf(main.get()).nextStartedActivity)
                .setup().get()
            screen.findViewById<Spinner>(R.id.spinnerChangeLanguage)!!.setSelection(1)
            // Idling delivers the spinner's selection callback before Submit is clicked.
            ShadowLooper.idleMainLooper()
            screen.findViewById<View>(R.id.btnSubmit)!!.performClick()
            waitFor { alert() == "تم تغيير اللغة بنجاح" }
            // until the app restarts, the screen itself stays in its language
            assertEquals("Invite Friend", screen.getString(R.string.invite_friend))
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(screen.isFinishing)
            // MainActivity is built from the restart intent so its strings are read under the new
            // locale.
            val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            assertEquals("دعوة صديق", restarted.getString(R.string.invite_friend))
            // opened again, the screen shows the saved Arabic
            val reopened = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
            // Position 1 is the Arabic entry chosen above, now read back from what was saved.
            assertEquals(1, reopened.findViewById<Spinner>(R.id.spinnerChangeLanguage)!!.selectedItemPosition)
            // Arabic chosen again is confirmed in Arabic
            val earlier = ShadowAlertDialog.getLatestAlertDialog()
            reopened.findViewById<View>(R.id.btnSubmit)!!.performClick()
            waitFor { ShadowAlertDialog.getLatestAlertDialog() !== earlier }
            assertEquals("تم تغيير اللغة بنجاح", alert())
            assertEquals("دعوة صديق", reopened.getString(R.string.invite_friend))
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            Locale.setDefault(before)
        }
    }

    @Test
    fun settingsShowTermsAndPrivacy() {
        startApp()
        loggedIn("amal@example.com")
        val (main, settings) = open(SettingsFragment())
        for ((item, text) in listOf(R.id.tvSettingTermCondition to "Quizzes cost", R.id.tvSettingPrivacyPolicy to "We keep your name")) {
            settings.requireView().findViewById<View>(item)!!.performClick()
            // nextStartedActivity removes the intent it returns, so the second pass of the loop
            // sees only the privacy one.
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(TermsConditionsActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(TermsConditionsActivity::class.java, intent).setup().get()
            waitFor { page.findViewById<TextView>(R.id.txtTermsPrivacyData)!!.text.contains(text) }
        }
    }

    @Test
    fun settingsDeleteAccountRemovesTheUserAndOpensLogIn() {
        startApp()
        val email = newUser("New User")
        loggedIn(email)
        val (main, settings) = open(SettingsFragment())
        settings.requireView().findViewById<View>(R.id.tvDeleteAccount)!!.performClick()
        // tvYesLogout is the confirm button of the dialog opened by tvDeleteAccount.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYesLogout)!!.performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(LogInActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertFalse(MyApplication.prefs!!.retrieveisLogin())

        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etLoginUserName)!!.setText(email)
        login.findViewById<EditText>(R.id.etLoginPassword)!!.setText("pass1234")
        login.findViewById<View>(R.id.tvLogin)!!.performClick()
        waitFor { alert() == "No account with this email" }
    }

    @Test
    fun walletAddMoneyAfterSignUpCreditsThePaidPayment() {
        startApp()
        loggedIn(newUser("New User"))
        val addMoney = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        addMoney.findViewById<View>(R.id.addMoney)!!.performClick()
        val earning = Robolectric.buildActivity(EarningActivity::class.java, shadowOf(addMoney).nextStartedActivity)
            .setup().get()
        val wallet = earning.findViewById<TextView>(R.id.tvEarningWalletAmount)!!
        // A new user starts with an empty wallet.
        waitFor { wallet.text == "Wallet amount: 0" }
        earning.findViewById<View>(R.id.addAmount)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.amount)!!.setText("25")
        // addNow must start PaymentWebViewActivity from EarningActivity once the amount is
        // accepted.
        sheet.findViewById<View>(R.id.addNow)!!.performClick()
        waitFor { shadowOf(earning).peekNextStartedActivity() != null }
        val payment = Robolectric.buildActivity(PaymentWebViewActivity::class.java, shadowOf(earning).nextStartedActivity)
            .setup().get()
        val url = payPage(payment)
        // The payment id is the last path segment of the loaded page, so a page ending "/pay/17"
        // is marked paid as "test/pay/17".
        TestServer.post("test/pay/" + url.substringAfterLast('/'))
        pageStarted(payment, "$url/success")
        waitFor { payment.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)

        addMoney.findViewById<View>(R.id.btnSkipAddMoney)!!.performClick()
        // The amount alert is expected once MainActivity has been set up from the skip intent.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(addMoney).nextStartedActivity).setup()
        assertEquals("Amount added successfully", alert())
        val again = Robolectric.buildActivity(EarningActivity::class.java).setup().get()
        waitFor { again.findViewById<TextView>(R.id.tvEarningWalletAmount)!!.text == "Wallet amount: 25" }
        val list = again.findViewById<RecyclerView>(R.id.rvEarning)!!
        waitFor { list.adapter?.itemCount == 1 }
        // Idling lays out the list so the first row's view holder exists.
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Added 25 to wallet", row.findViewById<TextView>(R.id.tvEarningAmountDetail)!!.text.toString())
    }

    @Test
    fun walletCreditsNoUnpaidPayment() {
        startApp()
        loggedIn(newUser("New User"))
        val (main, earnings) = open(EarningsFragment())
        earnings.requireView().findViewById<View>(R.id.addAmount)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.amount)!!.setText("5")
        sheet.findViewById<View>(R.id.addNow)!!.performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val payment = Robolectric.buildActivity(PaymentWebViewActivity::class.java, shadowOf(main.get()).nextStartedActivity)
            .setup().get()
        val url = payPage(payment)
        // nobody paid: the stand-in's page submits to its failed end
        pageStarted(payment, "$url/failed")
        // The alert appears at once; the two-second idle that follows lets the screen finish.
        assertEquals("Something went wrong, please try again", alert())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)

        val (_, reloaded) = open(EarningsFragment())
        val wallet = reloaded.requireView().findViewById<TextView>(R.id.tvEarningWalletAmount)!!
        waitFor { wallet.text == "Wallet amount: 0" }
    }

    @Test
    fun walletWithdrawOpensThePayoutPageFromWinningsOf50() {
        startApp()
        loggedIn("fadi@example.com")
        val (main, earnings) = open(EarningsFragment())
        val winnings = earnings.requireView().findViewById<TextView>(R.id.tvEarningWinningAmount)!!
        // The regex only requires a numeric amount, because the exact winnings come from the
        // account's data.
        waitFor { winnings.text.matches(Regex("Winning amount: [0-9.]+")) }
        assertTrue(winnings.text.removePrefix("Winning amount: ").toString().toDouble() >= 50)
        earnings.requireView().findViewById<View>(R.id.btnWithdrawal)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.amount)!!.setText("50")
        dialog.findViewById<View>(R.id.submit)!!.performClick()
        assertFalse(dialog.isShowing)
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(main.get()).nextStartedActivity
        // The payout intent must carry no "amount" extra.
        assertNull(intent.getStringExtra("amount"))
        val payout = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
        val url = payPage(payout)
        pageStarted(payout, "$url/success")
        assertTrue(payout.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payout).resultCode)

        val earning = Robolectric.buildActivity(EarningActivity::class.java).setup().get()
        waitFor { earning.findViewById<TextView>(R.id.tvEarningWinningAmount)!!.text == winnings.text }
        earning.findViewById<View>(R.id.btnWithdrawal)!!.performClick()
        val own = ShadowDialog.getLatestDialog()
        own.findViewById<EditText>(R.id.amount)!!.setText("50")
        own.findViewById<View>(R.id.submit)!!.performClick()
        assertFalse(own.isShowing)
    }

    @Test
    fun walletWithdrawNeedsWinningsOf50() {
        startApp()
        loggedIn(newUser("New User"))
        val earning = Robolectric.buildActivity(EarningActivity::class.java).setup().get()
        waitFor { earning.findViewById<TextView>(R.id.tvEarningWinningAmount)!!.text == "Winning amount: 0" }
        earning.findViewById<View>(R.id.btnWithdrawal)!!.performClick()
        // getLatestDialog may be null or an earlier dialog without submit; either way no submit
        // view may be found.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submit))

        val (_, earnings) = open(EarningsFragment())
        waitFor { earnings.requireView().findViewById<TextView>(R.id.tvEarningWinningAmount)!!.text == "Winning amount: 0" }
        earnings.requireView().findViewById<View>(R.id.btnWithdrawal)!!.performClick()
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submit))
    }

    @Test
    fun inviteFriendCopiesAndSharesTheLinkWithThePromoCode() {
        startApp()
        loggedIn("amal@example.com")
        val code = MyApplication.prefs!!.getString("SHARE_CODE")!!
        assertTrue(code.matches(Regex("[0-9A-F]{8}")))
        val (main, invite) = open(InviteFriendFragment())
        val link = invite.requireView().findViewById<TextView>(R.id.etLink)!!.text.toString()
        assertTrue(link.endsWith("referrer=$code"))

        invite.requireView().findViewById<View>(R.id.copy)!!.performClick()
        val clipboard = main.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(link, ShadowToast.getTextOfLatestToast())

        invite.requireView().findViewById<View>(R.id.invite)!!.performClick()
        val chooser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code) && send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }

    @Test
    fun helpChatSendsToTheAdminAndShowsTheReply() {
        startApp()
        loggedIn(newUser("New User"))
        waitFor { SocketManager.getInstance().isConnected }
        val userId = MyApplication.prefs!!.getString("USER_ID")!!
        val (_, help) = open(HelpFragment())
        val view = help.requireView()
        // notFound being visible marks the empty chat before anything is sent.
        waitFor { view.findViewById<View>(R.id.notFound)!!.visibility == View.VISIBLE }
        val input = view.findViewById<EditText>(R.id.etHelpMessage)!!
        input.setText("I need help with my wallet")
        view.findViewById<View>(R.id.imgHelpSendMessage)!!.performClick()
        val list = view.findViewById<RecyclerView>(R.id.rvHelp)!!
        waitFor { list.adapter!!.itemCount == 1 && input.text.isEmpty() }

        // userId is inserted without quotes, so it must be numeric text for the body to be valid
        // JSON.
        TestServer.post("test/admin_reply", """{"userId": $userId, "message": "We are looking into it"}""")
        waitFor { list.adapter!!.itemCount == 2 }
        ShadowLooper.idleMainLooper()
        val mine = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("I need help with my wallet", mine.findViewById<TextView>(R.id.txtThisUserMessage)!!.text.toString())
        val admin = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, admin.findViewById<View>(R.id.layOtherUserData)!!.visibility)
        assertEquals("We are looking into it", admin.findViewById<TextView>(R.id.txtOtherUserMessage)!!.text.toString())
    }

    @Test
    fun pushMessageNotificationOpensTheEarningScreen() {
        startApp()
        loggedIn("amal@example.com")
        val intent = push("""{"message": "You won 10", "type": 1}""", title = "Quiz result")
        // single() also fails unless exactly one notification was posted.
        val shown = shadowOf(notificationManager()).allNotifications.single()
        assertEquals("Quiz result", shadowOf(shown).contentTitle)
        assertEquals("You won 10", shadowOf(shown).contentText)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home_main_frame) is EarningsFragment)
    }

    @Test
    fun pushMessageTypeChoosesTheScreen() {
        startApp()
        loggedIn("amal@example.com")
        val help = push("""{"message": "Support answered", "type": 9}""")
        assertEquals("help", help.getStringExtra("goto_check"))
        val main = Robolectric.buildActivity(MainActivity::class.java, help).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home_main_frame) is HelpFragment)
        assertEquals(NotificationActivity::class.java.name, push("""{"message": "m", "type": 4}""").component!!.className)
        val defaultRoom = push("""{"message": "m", "type": 3, "room_type": 0, "room_id": 1}""")
        assertEquals(MainActivity::class.java.name, defaultRoom.component!!.className)
        assertNull(defaultRoom.getStringExtra("goto_check"))
        val privateRoom = push("""{"message": "m", "type": 5, "room_type": 1, "room_id": 7}""")
        assertEquals(PrivateRoomActivity::class.java.name, privateRoom.component!!.className)
        assertEquals(7, privateRoom.getIntExtra("detail", 0))
        assertEquals(MainActivity::class.java.name, push("""{"message": "m", "type": 10}""").component!!.className)
        // A push without a model shows no notification.
        notificationManager().cancelAll()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "Notice").build())
        assertTrue(shadowOf(notificationManager()).allNotifications.isEmpty())
    }

    /** Logs in; the screens the log-in started are taken off the list of started activities. */
    private fun loggedIn(email: String, password: String = "pass1234") {
        logIn(email, password)
        // Draining the application's queue of started intents means each later nextStartedActivity
        // in a test returns one the test itself caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** MainActivity with the drawer fragment shown, as the drawer's item does. */
    private fun <F : Fragment> open(fragment: F): Pair<ActivityController<MainActivity>, F> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // commitNow attaches the fragment at once, so requireView works as soon as open returns.
        main.get().supportFragmentManager.beginTransaction().replace(R.id.home_main_frame, fragment).commitNow()
        return main to fragment
    }

    /**
     * Message of the most recent AlertDialog, or null if none has been shown.
     */
    private fun alert(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /** The payment page the screen loads: the stand-in's /pay/:id. */
    private fun payPage(activity: Activity): String {
        val url = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        // The URL is also the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(TestServer.url + "pay/"))
        return url
    }

    /** What the WebView reports when the page goes to [url] (Robolectric's WebView loads no pages). */
    private fun pageStarted(activity: Activity, url: String) {
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        // Calling onPageStarted directly lets the screen's client react to the success or failed
        // address as it would during real navigation.
        webView.webViewClient.onPageStarted(webView, url, null)
        ShadowLooper.idleMainLooper()
    }

    private fun notificationManager() =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Hands the service a push with this model; returns the intent its notification opens. */
    private fun push(model: String, title: String = "Notice"): Intent {
        // Clearing first makes single() find only this push's notification; it fails if the
        // service posted none or several.
        notificationManager().cancelAll()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", title).addData("model", model).build())
        val notification = shadowOf(notificationManager()).allNotifications.single()
        // savedIntent is the intent inside the notification's PendingIntent, the screen a tap
        // would open.
        return shadowOf(notification.contentIntent).savedIntent
    }
}
