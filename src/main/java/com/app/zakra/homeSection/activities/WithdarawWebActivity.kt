/*
 * Opens the page named by the "url" extra in a WebView with JavaScript and zoom enabled, and
 * closes the activity when a finished page's URL contains "success". onPageFinished is the only
 * callback that acts on navigation. The other client callbacks only log or defer to the default
 * behaviour.
 */
package com.app.zakra.homeSection.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.databinding.ActivityWithdarawWebBinding

class WithdarawWebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWithdarawWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdarawWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webChromeClient = WebChromeClient()
        // If the extra is absent, getStringExtra gives null and toString turns it into the text
        // "null".
        binding.webView.loadUrl(intent.getStringExtra("url").toString())
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.setAllowContentAccess(true)
        binding.webView.settings.builtInZoomControls = true //Toggle  default zoom
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding.webView.settings.displayZoomControls = false
        binding.webView.webViewClient = object : WebViewClient() {
            // The check is a plain substring match on the whole URL, query included; a null url
            // becomes "null" and never matches.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("TAG", "onPageFinished: " + url)
                Log.d("TAG", "onPageFinished: " + url)

                // A redirect to a success page ends the withdrawal flow
                if (url.toString().contains("success")) {
                    finish()
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("TAG", "onPageStarted: " + url)


            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                Log.d("TAG", "onLoadResource: " + url)


            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {


                // The default result keeps every link loading inside this WebView instead of
                // passing it to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }

        }

    }
}
