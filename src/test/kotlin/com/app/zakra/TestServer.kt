/*
 * Test helpers that start a node server once per JVM and drive the app against it, both through
 * its screens and through direct HTTP calls. TestServer's init runs on first use, which startApp
 * forces before anything else, and the server is then shared by every test. api, tokenOf, newUser
 * and pay build server-side state such as users, tokens and wallet credit by calling the REST API
 * directly. waitFor lets the app's background replies reach the main looper, and logIn, laidOut
 * and texts drive or read the screens.
 */
package com.app.zakra

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.AUTH_KEY
import com.app.zakra.base.MyApplication
import com.app.zakra.socket.SocketManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URI
import java.net.URL

/** Starts stubs/server once for the tests, on the port of the zakra.server setting the pom gives them. */
object TestServer {
    val url: String = System.getProperty("zakra.server")

    init {
        val port = URI(url).port
        // node starts only when nothing already listens on the port, so a server that is already
        // running is reused and nothing is written to target/server.log.
        if (!accepts(port)) {
            val server = ProcessBuilder("node", "server.js").directory(File("stubs/server"))
                .redirectErrorStream(true).redirectOutput(File("target/server.log"))
            server.environment()["PORT"] = port.toString()
            val process = server.start()
            // The hook kills node when the test JVM exits, since nothing else stops the process.
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            // If node never listens within 20 s, waitFor throws and TestServer's initialization
            // fails for every test that uses it.
            waitFor(20) { accepts(port) }
        }
    }

    /**
     * A successful TCP connect counts as the server being up; any IOException, such as a refused
     * connection, counts as not yet.
     */
    private fun accepts(port: Int) = try {
        Socket("127.0.0.1", port).close(); true
    } catch (e: IOException) {
        false
    }

    /** A test's own call to the stand-in (its test hooks), with a JSON body. */
    fun post(path: String, json: String = "{}"): String {
        // Unlike api(), this returns the raw text, and a status of 400 or more makes inputStream
        // throw instead of returning a body.
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
}

/** Runs the main looper until the condition holds: the app's requests answer on other threads. */
fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
    // With seconds = 15 the deadline is 15000 ms from now; the condition is checked first, so one
    // that already holds returns without idling.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Idling runs the tasks that the app's background threads have posted to the main looper,
        // so their results become visible to the condition.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Each test's start: the server runs, and the manifest's content providers (FileProvider,
 * FirebaseInitProvider) are started, as Android does before any screen and Robolectric does not.
 */
fun startApp() {
    // Reading url forces TestServer's init, so the server is up before any activity sends a
    // request.
    TestServer.url
    // A new app process has no socket yet: drop the one an earlier test's app left behind.
    SocketManager::class.java.getDeclaredField("mSocketManager").apply { isAccessible = true }.let {
        (it.get(null) as SocketManager?)?.onDisconnect()
        it.set(null, null)
    }
    val app = RuntimeEnvironment.getApplication()
    // The providers list is null when the manifest declares none, which ?. skips; passing the
    // ProviderInfo to create keeps the manifest's authority.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** Logs in through LogInActivity as a person would (after whoever was logged in), and waits until MainActivity is opened. */
fun logIn(email: String, password: String = "pass1234"): LogInActivity {
    // Clearing the flag first means the wait below can end only on a login made here, not on one
    // stored by an earlier test.
    MyApplication.prefs!!.storeisLogin(false)
    val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etLoginUserName)!!.setText(email)
    login.findViewById<EditText>(R.id.etLoginPassword)!!.setText(password)
    login.findViewById<android.view.View>(R.id.tvLogin)!!.performClick()
    waitFor { MyApplication.prefs!!.retrieveisLogin() }
    // The extra 2 s of looper time lets work posted after the flag is stored, such as opening
    // MainActivity, run before the caller inspects the app.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    return login
}

/** The stand-in's REST API called as another phone would, as the user of [token] (a GET without [json]). */
fun api(path: String, token: String? = null, json: String? = null): JSONObject {
    val connection = URL(TestServer.url + "api/" + path).openConnection() as HttpURLConnection
    token?.let { connection.setRequestProperty(AUTH_KEY, it) }
    if (json != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
    }
    // Responses of 400 and above are read from errorStream, so failed calls still return their
    // JSON instead of throwing; a body that is not JSON makes JSONObject throw.
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return JSONObject(stream.bufferedReader().readText())
}

/**
 * Signs in with the same fixed password that newUser sets, so it works only for users with that
 * password.
 */
fun tokenOf(email: String) =
    api("signin", json = """{"email":"$email","password":"pass1234"}""").getJSONObject("body").getString("token")

/** A new verified user called [name], made through the stand-in's sign-up and OTP calls; returns the e-mail. */
fun newUser(name: String): String {
    // nanoTime keeps e-mails unique across calls: "Test User" gives "test" plus the current
    // nanoTime plus "@example.com".
    val email = name.substringBefore(' ').lowercase() + System.nanoTime() + "@example.com"
    val body = api("singup", json = JSONObject().put("name", name).put("email", email).put("password", "pass1234")
        .put("phone_number", "555" + System.nanoTime() % 10000000).put("country_code", "966").toString()).getJSONObject("body")
    // The otp from the sign-up reply is sent straight back, which verifies the account without any
    // message being sent.
    api("otpVerify", json = JSONObject().put("email", email).put("otp", body.getInt("otp")).toString())
    return email
}

/** The user of [token] adds [amount] to the wallet: a payment page, paid by a test's own call to the billing stand-in, then credited. */
fun pay(token: String, amount: Double) {
    // The order matters: success credits only a payment that the test/pay call has already marked
    // paid.
    val id = api("add_money", token, JSONObject().put("amount", amount).toString()).getJSONObject("body").getInt("id")
    TestServer.post("test/pay/$id")
    api("success", token, JSONObject().put("payment_id", id).toString())
}

/** The list measured and laid out on a phone-wide screen, so that its rows exist. */
fun laidOut(list: RecyclerView): RecyclerView {
    // The width is exactly 1080 px, and the AT_MOST 100000 height lets the list grow to hold every
    // row, not just one screenful.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    return list
}

/** Every text the view shows, its children's included. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
