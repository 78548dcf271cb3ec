/*
 * A blocking loading indicator that Back and outside taps cannot close, so the code that shows it
 * must close it on every path, success or failure. hide() ends the dialog rather than keeping it
 * for reuse.
 */
package com.app.zakra.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.app.zakra.databinding.LayProgressDialogBinding

/**
 * A non-cancelable dialog showing lay_progress_dialog over a transparent window; hide() dismisses it.
 */
class ProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(LayProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
        // The transparent window background leaves only the layout's own drawing visible over the
        // screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Overriding hide lets callers that call hide() remove the dialog completely, the same as
     * dismiss().
     */
    override fun hide() {
        dismiss()
    }
}
