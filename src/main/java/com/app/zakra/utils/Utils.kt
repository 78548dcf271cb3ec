/*
 * Small stateless helpers: a network check, email and phone format checks using Android's
 * Patterns, and alert and toast display. Alerts are built on the given context, so it must be one
 * that can show a dialog, such as an activity.
 */
package com.app.zakra.utils

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import android.widget.Toast
import com.app.zakra.R

object Utils {

    fun internetAvailability(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null and so false, and a network that exists but is not
        // connected also gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPhone(phone: String): Boolean {
        // Patterns.PHONE accepts digits mixed with spaces, dashes, dots and parentheses, with an
        // optional leading plus, so it checks shape, not a real number.
        return Patterns.PHONE.matcher(phone).matches()
    }

    fun showErrorAlert(context: Context, message: String) {
        // Both alerts have no listener on OK, so the button only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.alert)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showSuccessAlert(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
