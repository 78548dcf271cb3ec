/*
 * Robolectric tests that follow the launcher intent through SplashActivity and check which screen
 * it opens: WelcomeActivity when no login is stored, MainActivity after storeisLogin(true).
 * start() resolves the launcher, runs the splash, advances the main looper and returns the started
 * intent, so each test only inspects that intent or builds its target. One test also renders the
 * welcome screen to a PNG, and another checks that generated R constants resolve to their resource
 * entry names.
 */
package com.app.zakra

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.app.zakra.auth.SplashActivity
import com.app.zakra.auth.WelcomeActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.homeSection.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The start job: SplashActivity from the manifest's launcher opens the next screen after 3 s. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private fun start(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails early if the manifest's launcher points elsewhere, since every step after this
        // assumes the splash runs.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Advancing the paused main looper by 3 s lets work the splash has delayed by up to 3 s
        // run; without it nextStartedActivity stays null and the !! below throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        println("The app opened " + next.component!!.className)
        return next
    }

    @Test
    fun loggedOutUserReachesWelcome() {
        val next = start()
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        val root = welcome.window.decorView
        // The decor view has a size only after setup() lays it out; a width or height of zero
        // makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun loggedInUserReachesMain() {
        // This is set before start() so the splash sees the stored login when it chooses a screen;
        // prefs must already exist from the application's creation.
        MyApplication.prefs!!.storeisLogin(true)
        assertEquals(MainActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun givenIdsHoldInTheLinkedResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(0x7f0c0036, R.layout.activity_welcome)
        assertEquals("activity_welcome", resources.getResourceEntryName(R.layout.activity_welcome))
        assertEquals("rlLogin", resources.getResourceEntryName(R.id.rlLogin))
        assertEquals("Theme.Zakra", resources.getResourceEntryName(R.style.Theme_Zakra))
    }
}
