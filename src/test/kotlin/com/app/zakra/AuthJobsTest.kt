/*
 * Drives the app's sign-in screens end to end under Robolectric and checks what each step leaves
 * behind: the next started activity, the alert text, the stored preferences, and the requests and
 * OTP lines in the test server's log file. Each test first calls startApp, then builds activities
 * itself, often from the Intent an earlier screen started, so one screen's output becomes the next
 * screen's input. Shared state lives in MyApplication.prefs, the app locale and the server log, so
 * tests avoid clashing by using fresh emails from unique. Helpers at the end wait for asynchronous
 * replies and read back alerts and log lines.
 */
package com.app.zakra

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.app.zakra.auth.AddMoneyActivity
import com.app.zakra.auth.ForgetPasswordActivity
import com.app.zakra.auth.LogInActivity
import com.app.zakra.auth.SignUpActivity
import com.app.zakra.auth.SplashActivity
import com.app.zakra.auth.VerificationActivity
import com.app.zakra.auth.WelcomeActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.homeSection.activities.EarningActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.NotificationActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.utils.GoogleHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.hbb20.CountryCodePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The auth jobs: sign-up, OTP, log-in, forgot password, terms, session end, Google sign-in, welcome. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @After
    fun backToEnglish() {
        // Resets the app-wide locale list after every test, because the language test saves Arabic
        // and later tests compare against English alert texts and resources.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // Also resets the JVM default locale, which the AppCompat call does not touch, so
        // formatting in the next test starts from US again.
        Locale.setDefault(Locale.US)
    }

    // ---------- jobs ----------

    @Test
    fun welcomeOpensLogInAndSignUp() {
        startApp()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // nextStartedActivity removes the intent it returns, so each click is checked right after
        // it and the two checks cannot see each other's intent.
        welcome.findViewById<View>(R.id.rlSignup)!!.performClick()
        assertEquals(SignUpActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        welcome.findViewById<View>(R.id.rlLogin)!!.performClick()
        assertEquals(LogInActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // The assertion needs the welcome screen to be finishing once both buttons have been
        // clicked.
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun signUpStoresTheUserAndPictureAndOpensVerification() {
        startApp()
        // A fresh address per run keeps the server from refusing it as already registered by an
        // earlier run.
        val email = unique("sign")
        val picture = smallPicture()
        val next = signUp(email, picture)
        assertEquals(VerificationActivity::class.java.name, next.component!!.className)
        assertEquals(email, next.getStringExtra("email"))
        // The stored value is a file name on the server, not the local path. The next lines fetch
        // it under images/ and compare it byte for byte with the picked file.
        val image = MyApplication.prefs!!.getString("USER_IMAGE")!!
        assertTrue(image.isNotEmpty())
        assertTrue(picture.readBytes().contentEquals(URL(TestServer.url + "images/" + image).readBytes()))
        // The OTP read from the server log must have exactly four digits, e.g. 4821.
        assertTrue(otpOf(email) in 1000..9999)
    }

    @Test
    fun verificationRefusesAWrongOtpThenGoesOnThroughAddMoneyToMain() {
        startApp()
        val email = unique("verify")
        val verification = Robolectric.buildActivity(VerificationActivity::class.java, signUp(email)).setup().get()
        // Since otpOf yields 1000..9999 (as checked in the sign-up test), "0000" can never match,
        // so this entry is always refused and must not set the login flag.
        assertEquals("Invalid OTP", alertAfter { enterOtp(verification, "0000") })
        assertFalse(MyApplication.prefs!!.retrieveisLogin())
        assertEquals(verification.getString(R.string.otp_verified), alertAfter { enterOtp(verification, otpOf(email).toString()) })
        assertTrue(MyApplication.prefs!!.retrieveisLogin())
        // Advances the main looper two seconds so that navigation posted with a delay after the
        // success alert can run before the started activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val addMoney = shadowOf(verification).nextStartedActivity
        assertEquals(AddMoneyActivity::class.java.name, addMoney.component!!.className)
        val screen = Robolectric.buildActivity(AddMoneyActivity::class.java, addMoney).setup().get()
        screen.findViewById<View>(R.id.btnSkipAddMoney)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun logInStoresTheSessionOpensMainAndRemembersTheUser() {
        startApp()
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etLoginUserName)!!.setText("badr@example.com")
        login.findViewById<EditText>(R.id.etLoginPassword)!!.setText("pass1234")
        // With Remember me ticked, a second log-in screen must come up prefilled with the same
        // user name, password and tick, as checked below.
        login.findViewById<CheckBox>(R.id.checkBoxRememberMe)!!.isChecked = true
        login.findViewById<View>(R.id.tvLogin)!!.performClick()
        // The log-in reply arrives asynchronously, so the stored flag is awaited before the
        // session values are read.
        waitFor { MyApplication.prefs!!.retrieveisLogin() }
        val prefs = MyApplication.prefs!!
        assertTrue(prefs.getString("AUTH_KEY_value")!!.isNotEmpty())
        assertEquals("badr@example.com", prefs.retrieveUserModel()!!.email)
        assertEquals("seed-user.png", prefs.getString("USER_IMAGE"))
        // The share code must be a copy of the promo code in the stored user model.
        assertEquals(prefs.retrieveUserModel()!!.promoCode, prefs.getString("SHARE_CODE"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        assertEquals("badr@example.com", again.findViewById<EditText>(R.id.etLoginUserName)!!.text.toString())
        assertEquals("pass1234", again.findViewById<EditText>(R.id.etLoginPassword)!!.text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.checkBoxRememberMe)!!.isChecked)
    }

    @Test
    fun languageSpinnerRestartsTheAppInArabicWhereLogInAndSignUpWork() {
        startApp()
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        // Position 1 of the language spinner is the entry the later checks tie to Arabic: the next
        // screen's strings must equal those of an "ar" configuration, and "lang" must be stored as
        // "ar".
        login.findViewById<Spinner>(R.id.spinnerChangeLanguage)!!.setSelection(1)
        ShadowLooper.idleMainLooper()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        val arabic = Configuration().apply { setLocale(Locale("ar")) }
        val app = RuntimeEnvironment.getApplication()
        // Builds an Arabic configuration context from the application and compares its login
        // string with the one the restarted splash screen resolves, so the check holds whatever
        // the translation text is.
        assertEquals(app.createConfigurationContext(arabic).getString(R.string.login), splash.getString(R.string.login))
        assertEquals("ar", app.getSharedPreferences("device_token", 0).getString("lang", ""))

        // with Arabic saved, log-in opens on it and goes through to Main
        val inArabic = logIn(newUser("Arabic User"))
        // With "ar" saved, a new log-in screen must open with the spinner already at position 1.
        assertEquals(1, inArabic.findViewById<Spinner>(R.id.spinnerChangeLanguage)!!.selectedItemPosition)
        assertEquals(MainActivity::class.java.name, shadowOf(inArabic).nextStartedActivity.component!!.className)
        // and sign-up's Show, in Arabic, shows each password
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Each pair is a Show control and the password field it governs. After one click the
        // field's transformation method must be null, meaning its text is shown as typed.
        for ((show, field) in listOf(R.id.txtShowPassword to R.id.etSignUpPassword, R.id.txtShowConfirmPassword to R.id.etSignUpConfirmPassword)) {
            signUp.findViewById<View>(show)!!.performClick()
            assertEquals(null, signUp.findViewById<EditText>(field)!!.transformationMethod)
        }
    }

    @Test
    fun forgotPasswordRefusesAnUnknownEmailAndSendsTheLinkForAKnownOne() {
        startApp()
        val screen = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.etEmail)!!
        val submit = screen.findViewById<View>(R.id.btnSubmitForgetPass)!!
        field.setText(unique("nobody"))
        // A fresh address can't belong to any account, so the server's refusal text is shown as
        // the alert.
        assertEquals("No account with this email", alertAfter { submit.performClick() })
        field.setText("dana@example.com")
        assertEquals(screen.getString(R.string.reset_password_link_has_been_sent), alertAfter { submit.performClick() })
        // The server writes a reset line for the known address, which shows the request reached it
        // and a link was issued.
        assertTrue(serverLog().contains("[reset] dana@example.com -> "))
        // Two seconds of looper time lets the screen's delayed close run before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun termsLinkOnSignUpShowsTheTermsText() {
        startApp()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.findViewById<View>(R.id.tvTermsConditions)!!.performClick()
        val next = shadowOf(signUp).nextStartedActivity
        assertEquals(TermsConditionsActivity::class.java.name, next.component!!.className)
        val terms = Robolectric.buildActivity(TermsConditionsActivity::class.java, next).setup().get()
        val text = terms.findViewById<TextView>(R.id.txtTermsPrivacyData)!!
        waitFor { text.text.isNotEmpty() }
        assertTrue(text.text.toString().contains("Quizzes cost the price shown before you play"))
        assertEquals(terms.getString(R.string.terms_conditions),
            terms.findViewById<TextView>(R.id.txtTermsAndPrivacyHeading)!!.text.toString())
    }

    @Test
    fun aRefusedTokenEndsTheSessionAndOpensLogIn() {
        startApp()
        // Fakes a signed-in state with a token the server will refuse, so the first authenticated
        // request of the opened screen fails.
        MyApplication.prefs!!.storeisLogin(true)
        MyApplication.prefs!!.saveString("AUTH_KEY_value", "not-a-token")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val next = nextScreen(screen)
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        // Both flags together clear the back stack, so Back cannot return to a screen that needed
        // the session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertFalse(MyApplication.prefs!!.retrieveisLogin())
        // Ending the session must clear the token to an empty string and drop the login flag.
        assertEquals("", MyApplication.prefs!!.getString("AUTH_KEY_value"))
    }

    @Test
    fun googleButtonStartsSignInAndAFailedResultReachesOnErrorGoogle() {
        startApp()
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<View>(R.id.googleLogin)!!.performClick()
        val started = shadowOf(login).nextStartedActivityForResult
        // The Google Sign-In library starts its own hub activity for a result. Only the class name
        // is checked, since the package is the library's.
        assertTrue(started.intent.component!!.className.contains("SignInHubActivity"))

        val errors = mutableListOf<String>()
        // A bare ComponentActivity hosts the helper apart from the app's screens, and at first it
        // is only created.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        // The helper is built between create() and start(). ComponentActivity refuses
        // activity-result registrations made once it has started.
        val helper = GoogleHelper(controller.get(), object : GoogleHelper.GoogleHelperCallback {
            // Any success call fails the test, since the result given below carries no account.
            override fun onSuccessGoogle(googleSignInAccount: GoogleSignInAccount?) = fail("no account was given")
            override fun onErrorGoogle(error: String) { errors.add(error) }
        })
        controller.start().resume()
        helper.signIn()
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        // Hands back a cancelled result with no data, the way a dismissed sign-in would. Exactly
        // one error callback must follow.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, errors.size)
    }

    // ---------- rules ----------

    @Test
    fun signUpChecksRunInOrderAndSendNothingUntilAllPass() {
        startApp()
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Counts the sign-up POST lines already in the log, since earlier tests' requests are
        // there too. The count must not change.
        val before = requests("singup")
        val button = screen.findViewById<View>(R.id.btnSignUp)!!
        fun text(id: Int, value: String) = screen.findViewById<EditText>(id)!!.setText(value)
        // Each pair is the alert expected on the next click and the edit that moves the form past
        // that check. So the checks must fire in exactly this order, one per click.
        val steps = listOf<Pair<Int, () -> Unit>>(
            R.string.please_select_image to { screen.selectedImage(smallPicture().path, 0) },
            R.string.please_enter_user_name to { text(R.id.etSignUpUserName, "Rule Test") },
            R.string.please_enter_email to { text(R.id.etSignUpEmail, "rule-at-example") },
            R.string.please_enter_valid_email to { text(R.id.etSignUpEmail, unique("rule")) },
            R.string.please_enter_phone_number to { text(R.id.etSignUpPhoneNumber, "12") },
            R.string.please_enter_valid_phone_number to { text(R.id.etSignUpPhoneNumber, "5551234567") },
            R.string.please_enter_password to { text(R.id.etSignUpPassword, "short") },
            R.string.password_length_must_be_8 to { text(R.id.etSignUpPassword, "longer123") },
            R.string.please_confirm_password to { text(R.id.etSignUpConfirmPassword, "longer124") },
            R.string.password_and_confirm_password_should_be_same to { text(R.id.etSignUpConfirmPassword, "longer123") },
            R.string.please_accept_terms_and_conditions to {}
        )
        for ((message, fix) in steps) {
            assertEquals(screen.getString(message), alertAfter { button.performClick() })
            fix()
        }
        // Gives any wrongly sent request half a second to show up in the log before the count is
        // compared.
        settle()
        assertEquals(before, requests("singup"))
        // Pops every started intent and requires that none names a component, i.e. no screen was
        // opened.
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun otpIsNeededResendIsHeldByTheCountdownAndANewOtpReplacesTheOld() {
        startApp()
        val email = unique("otp")
        val screen = Robolectric.buildActivity(VerificationActivity::class.java, signUp(email)).setup()
        val verification = screen.get()
        // The OTP sent at sign-up, kept to show that resending replaces it.
        val first = otpOf(email)
        assertEquals(verification.getString(R.string.please_enter_otp), alertAfter { enterOtp(verification, "") })
        val resend = verification.findViewById<TextView>(R.id.tvResend)!!
        assertEquals(verification.getString(R.string.otp_sent_successfully), alertAfter { resend.performClick() })
        val second = otpOf(email)
        // Count after the first resend. A second click while the countdown runs must add no
        // request.
        val sent = requests("resendOtp")
        resend.performClick()
        settle()
        assertEquals(sent, requests("resendOtp"))
        // A new OTP may equal the old one by chance, and only when they differ can the old one be
        // shown to be refused.
        if (first != second) assertEquals("Invalid OTP", alertAfter { enterOtp(verification, first.toString()) })
        assertEquals(verification.getString(R.string.otp_verified), alertAfter { enterOtp(verification, second.toString()) })
        // The countdown ends with the screen: the closed screen's label is left as it was.
        val shown = resend.text.toString()
        // Destroys the screen first, then advances 61 seconds of looper time. If a countdown tick
        // still changed the label after destroy, the text would differ.
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals(shown, resend.text.toString())
    }

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPasswordAndTakesTheUnverifiedThroughVerificationToTheHomeChat() {
        startApp()
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        val user = login.findViewById<EditText>(R.id.etLoginUserName)!!
        val password = login.findViewById<EditText>(R.id.etLoginPassword)!!
        val button = login.findViewById<View>(R.id.tvLogin)!!
        // An empty user name shows the text of R.string.username as the alert.
        assertEquals(login.getString(R.string.username), alertAfter { button.performClick() })
        user.setText("fadi@example.com")
        assertEquals(login.getString(R.string.please_enter_password), alertAfter { button.performClick() })
        password.setText("wrong-password")
        assertEquals("Incorrect password", alertAfter { button.performClick() })
        assertFalse(MyApplication.prefs!!.retrieveisLogin())

        // signed up on another phone: this one holds none of the user's session values yet
        val email = unique("unverified")
        // Registers the user straight through the server's API, so this device's prefs hold none
        // of that user's session values.
        api("singup", json = """{"name":"Later User","email":"$email","password":"longer123","phone_number":"5551234567"}""")
        user.setText(email)
        password.setText("longer123")
        button.performClick()
        // Since this user never verified, log-in must open verification and leave the login flag
        // unset.
        val next = nextScreen(login)
        assertEquals(VerificationActivity::class.java.name, next.component!!.className)
        assertFalse(MyApplication.prefs!!.retrieveisLogin())

        val verification = Robolectric.buildActivity(VerificationActivity::class.java, next).setup().get()
        // The verification screen shows the address as the last line of its email label.
        assertTrue(verification.findViewById<TextView>(R.id.tvEmail)!!.text.endsWith("\n" + email))
        val resend = verification.findViewById<View>(R.id.tvResend)!!
        assertEquals(verification.getString(R.string.otp_sent_successfully), alertAfter { resend.performClick() })
        assertEquals(verification.getString(R.string.otp_verified), alertAfter { enterOtp(verification, otpOf(email).toString()) })
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val addMoney = Robolectric.buildActivity(AddMoneyActivity::class.java, nextScreen(verification)).setup().get()
        addMoney.findViewById<View>(R.id.btnSkipAddMoney)!!.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextScreen(addMoney)).setup().get()
        // nanoTime makes the message unique, so finding it in the chat list can only mean this
        // send arrived.
        val message = "first words ${System.nanoTime()}"
        main.findViewById<EditText>(R.id.etHomeMessage)!!.setText(message)
        main.findViewById<View>(R.id.imgSendMessage)!!.performClick()
        // Waits until the laid-out home message list contains the sent text.
        waitFor { message in texts(laidOut(main.findViewById(R.id.rvHomeMessage)!!)) }
    }

    @Test
    fun aRefusedTokenOnARequestThatAlsoShowsTheMessageStillEndsTheSession() {
        startApp()
        MyApplication.prefs!!.storeisLogin(true)
        MyApplication.prefs!!.saveString("AUTH_KEY_value", "not-a-token")
        // The earning screen's request both shows the server message and meets the refused token.
        // The session must still end with log-in opened and the flag cleared.
        val screen = Robolectric.buildActivity(EarningActivity::class.java).setup().get()
        assertEquals(LogInActivity::class.java.name, nextScreen(screen).component!!.className)
        assertFalse(MyApplication.prefs!!.retrieveisLogin())
    }

    // ---------- helpers ----------

    private fun unique(name: String) = "$name${System.nanoTime()}@example.com"

    /** A small PNG in the app's cache dir, as the picker hands on a picked picture. */
    private fun smallPicture(): File {
        // A nanoTime name keeps pictures from several calls apart in the shared cache dir.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_${System.nanoTime()}.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // PNG is lossless, so the quality argument of 100 has no effect. The 4x4 ARGB bitmap only
        // keeps the file small.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Fills and sends the sign-up form as a person would; returns the screen the app opens next. */
    private fun signUp(email: String, picture: File = smallPicture()): Intent {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Hands the path to the screen directly, as its picker callback would, with 0 as the
        // second argument.
        screen.selectedImage(picture.path, 0)
        screen.findViewById<EditText>(R.id.etSignUpUserName)!!.setText("New User")
        screen.findViewById<EditText>(R.id.etSignUpEmail)!!.setText(email)
        // Sets the country code picker to 966 before the number is typed, so the phone check sees
        // a full international number.
        screen.findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForPhoneCode(966)
        screen.findViewById<EditText>(R.id.etSignUpPhoneNumber)!!.setText("5551234567")
        screen.findViewById<EditText>(R.id.etSignUpPassword)!!.setText("longer123")
        screen.findViewById<EditText>(R.id.etSignUpConfirmPassword)!!.setText("longer123")
        screen.findViewById<CheckBox>(R.id.checkboxSignUp)!!.isChecked = true
        // The click starts sign-up. nextScreen then waits for whatever screen the reply opens.
        screen.findViewById<View>(R.id.btnSignUp)!!.performClick()
        return nextScreen(screen)
    }

    /** The next screen the activity opened, passing over the system's permission requests. */
    private fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        // Each round pops started intents and drops any whose component is missing or names
        // another package, such as a permission request. The wait ends on the first intent for the
        // app's own package.
        waitFor {
            next = shadowOf(activity).nextStartedActivity
            while (next != null && next!!.component?.packageName != activity.packageName) next = shadowOf(activity).nextStartedActivity
            next != null
        }
        // waitFor returns only once next is non-null, so the non-null assertion holds here.
        return next!!
    }

    private fun enterOtp(screen: VerificationActivity, otp: String) {
        // Types the whole code into the OTP field at once, then taps Verify. An empty string
        // exercises the missing-OTP check.
        screen.findViewById<EditText>(R.id.otpView)!!.setText(otp)
        screen.findViewById<View>(R.id.tvVerify)!!.performClick()
    }

    /**
     * The test server writes to this file, relative to the working directory the tests run in.
     * Every read returns the whole log so far.
     */
    private fun serverLog() = File("target/server.log").readText()

    /**
     * Counts only lines exactly equal to "POST /api/<path>", so "singup" matches sign-up posts and
     * nothing longer.
     */
    private fun requests(path: String) = serverLog().lines().count { it == "POST /api/$path" }

    /** Gives a request the screen might (wrongly) have sent half a second to reach the server. */
    private fun settle() {
        // The deadline is wall-clock time, not looper time, because the server works in real time.
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
    }

    /** The last OTP the server printed to its log for this email (as the mail to the user would carry it). */
    private fun otpOf(email: String): Int =
        Regex("\\[otp] " + Regex.escape(email) + " -> (\\d+)").findAll(serverLog()).last().groupValues[1].toInt()

    /** Runs the action and returns the message of the alert it leads to. */
    private fun alertAfter(action: () -> Unit): String {
        // Keeps the dialog shown before the action so a stale alert from an earlier step is never
        // returned.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        action()
        // Compares by identity, since a new alert with the same text must still count as new.
        waitFor { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before } }
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // Reads the message through the dialog's shadow, so the returned string is exactly the
        // text that was set.
        return shadowOf(dialog).message.toString()
    }

    /**
     * Returning Nothing lets the call stand as the whole body of a callback that returns Unit.
     */
    private fun fail(message: String): Nothing = throw AssertionError(message)
}
