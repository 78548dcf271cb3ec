/*
 * The result launcher is registered in a property initializer, which is why the helper must exist
 * before the activity starts. The client is built lazily on the first signIn. signIn starts the
 * account picker, and its result comes back through signInLauncher's callback to the
 * GoogleHelperCallback.
 */
package com.app.zakra.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Runs Google sign-in for an activity and hands the account, or the failure, to the callback.
 * It must be created before the activity is started (in onCreate).
 */
class GoogleHelper(private val activity: ComponentActivity, private val callback: GoogleHelperCallback) {

    interface GoogleHelperCallback {
        fun onSuccessGoogle(googleSignInAccount: GoogleSignInAccount?)
        fun onErrorGoogle(error: String)
    }

    /**
     * Asking for the email on top of the default sign-in means the returned account carries the
     * user's address.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }

    private val signInLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when sign-in fails or the user cancels the picker,
                // which routes to onErrorGoogle instead of onSuccessGoogle.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                callback.onSuccessGoogle(account)
            } catch (e: ApiException) {
                // toString turns a missing message into the text "null".
                callback.onErrorGoogle(e.message.toString())
            }
        }

    fun signIn() {
        signInLauncher.launch(googleSignInClient.signInIntent)
    }
}
