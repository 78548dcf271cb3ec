package com.app.zakra

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.EditText
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.socket.SocketManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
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
        if (!accepts(port)) {
            val server = ProcessBuilder("node", "server.js").directory(File("stubs/server"))
                .redirectErrorStream(true).redirectOutput(File("target/server.log"))
            server.environment()["PORT"] = port.toString()
            val process = server.start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            waitFor(20) { accepts(port) }
        }
    }

    private fun accepts(port: Int) = try {
        Socket("127.0.0.1", port).close(); true
    } catch (e: IOException) {
        false
    }

    /** A test's own call to the stand-in (its test hooks), with a JSON body. */
    fun post(path: String, json: String = "{}"): String {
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
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Each test's start: the server runs, and the manifest's content providers (FileProvider,
 * FirebaseInitProvider) are started, as Android does before any screen and Robolectric does not.
 */
fun startApp() {
    TestServer.url
    // A new app process has no socket yet: drop the one an earlier test's app left behind.
    SocketManager::class.java.getDeclaredField("mSocketManager").apply { isAccessible = true }.let {
        (it.get(null) as SocketManager?)?.onDisconnect()
        it.set(null, null)
    }
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** Logs in through LogInActivity as a person would (after whoever was logged in), and waits until MainActivity is opened. */
fun logIn(email: String, password: String = "pass1234"): LogInActivity {
    MyApplication.prefs!!.storeisLogin(false)
    val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etLoginUserName)!!.setText(email)
    login.findViewById<EditText>(R.id.etLoginPassword)!!.setText(password)
    login.findViewById<android.view.View>(R.id.tvLogin)!!.performClick()
    waitFor { MyApplication.prefs!!.retrieveisLogin() }
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    return login
}
