/*
 * Builds the app's common dialogs and toasts and applies the device locale to a context.
 * showMessageDialog is the shared message and error dialog used across the screens. The
 * subscription success dialog finishes its activity when it is dismissed.
 */
package com.elvotec.bingemini.uitility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.elvotec.bingemini.R
import com.elvotec.bingemini.screen.subscription.SubscriptionSuccessDialog
import java.util.Locale

object UiUtils {
    /**
     * Not cancelable: only OK closes it, and then onOk runs. A null heading hides the header.
     */
    fun showMessageDialog(context: Context, headingText: String?, message: String, onOk: () -> Unit = {}): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_message)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.messageText)!!.text = message
        val header = dialog.findViewById<TextView>(R.id.headerText)!!
        // An empty heading still shows the header; only null hides it.
        if (headingText != null) header.text = headingText else header.visibility = View.GONE
        dialog.findViewById<Button>(R.id.btnOK)!!.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, so onOk can open another dialog or finish the
            // activity.
            onOk()
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Showing a dialog on a finishing activity fails with a bad window token. In that case the
        // dialog is built but not shown, and it is returned either way.
        if (context !is Activity || !context.isFinishing) dialog.show()
        return dialog
    }

    fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    /** Tells the user the subscription is active; closing it closes the screen. */
    fun showSubscriptionSuccessDialog(activity: Activity) {
        val dialog = SubscriptionSuccessDialog(activity)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The listener is set before show, so any dismissal finishes the activity, not only a
        // button.
        dialog.setOnDismissListener { activity.finish() }
        dialog.show()
        dialog.setDialogTitle(activity.getString(R.string.subscription))
        dialog.setDialogMessage("Your subscription is now active.")
    }

    /** The Binge screens follow the device language. */
    fun setLocale(context: Context): Context {
        // Copies the current configuration so that only the locale changes.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.getDefault())
        // The given context is left unchanged; resources must be read through the returned context
        // for the locale to apply.
        return context.createConfigurationContext(config)
    }
}
