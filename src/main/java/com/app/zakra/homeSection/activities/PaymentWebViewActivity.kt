/*
 * Shows the payment page from the url extra in a WebView and ends the activity with a result once
 * the page reaches its end. Both WebView hooks pass URLs to checkUrl, which ignores query strings
 * and acts once on a /success or /failed ending, guarded by done. A success with an amount extra
 * first asks AuthViewModel to record it, and the success observer then sets RESULT_OK and closes.
 * Other outcomes set the result directly.
 */
package com.app.zakra.homeSection.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.ActivityPaymentWebViewBinding
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class PaymentWebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentWebViewBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Created on first access, which is the first progress event, with this activity as its
     * context.
     */
    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Set once the page has reached its success or failed end, so the redirect is handled once.
     */
    private var done = false

    /**
     * The room context of the payment, set by the screens that send the user to add money before
     * this screen starts.
     */
    companion object {
        var fromPrivateRooms = false
        var roomId = ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModelSetupAndResponse()

        // JavaScript and DOM storage are switched on before any page loads; the payment page is
        // loaded only afterwards.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The payment page ends by redirecting to a URL ending in /success or /failed.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return checkUrl(request?.url?.toString())
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                checkUrl(url)
            }
        }
        // Without a url extra no page is loaded, so checkUrl never runs and the activity sets no
        // result of its own.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Returns true when the URL is one of the end pages, which then are not loaded further.
     */
    private fun checkUrl(url: String?): Boolean {
        // Example: for a URL ending in /success?ref=7, the part before the first ? ends in
        // /success; a null URL returns false.
        val path = url?.substringBefore('?') ?: return false
        // Both hooks can see the same end URL, so after the first hit only the true/false answer
        // is repeated, with no second success call or finish.
        if (done) return path.endsWith("/success") || path.endsWith("/failed")
        if (path.endsWith("/success")) {
            done = true
            val amount = intent.getStringExtra("amount")
            // Only the add-money flow passes an amount; it is credited to the wallet through the
            // success call before returning. A withdrawal page returns at once.
            if (!amount.isNullOrEmpty()) {
                val params = HashMap<String, String>()
                params["amount"] = amount
                authViewModel.success(params)
            } else {
                setResult(RESULT_OK)
                finish()
            }
            return true
        }
        if (path.endsWith("/failed")) {
            done = true
            setResult(RESULT_CANCELED)
            Utils.showErrorAlert(this, getString(R.string.something_went_wrong_please_try_again))
            // RESULT_CANCELED is set before the delay, and the two-second wait keeps the alert on
            // screen before the activity closes.
            Handler().postDelayed({ finish() }, 2000)
            return true
        }
        return false
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this activity, and the observers below use it as lifecycle owner, so they are
        // removed when it is destroyed.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }

        authViewModel.progressDialogData().observe(this) {
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        // check = 1 makes MainActivity show the amount-added alert when it resumes.
        authViewModel.onSuccessResponse().observe(this) {
            // A null response or a code other than 200 leaves the activity open.
            if (it != null && it.code == 200) {
                MainActivity.check = 1
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
