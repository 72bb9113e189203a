/*
 * A success dialog that back presses and outside taps can't cancel; only OK dismisses it. The
 * title and message setters fill its texts after construction.
 */
package com.elvotec.bingemini.screen.subscription

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.elvotec.bingemini.R

/** Tells the user a subscription change went through; OK closes it. */
class SubscriptionSuccessDialog(activity: Activity) : Dialog(activity) {
    /**
     * The content is set in init, so the setters find their texts even before show.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_subscription_success)
        setCancelable(false)
        findViewById<Button>(R.id.btnOK)!!.setOnClickListener { dismiss() }
    }

    fun setDialogTitle(title: String) {
        findViewById<TextView>(R.id.headerText)!!.text = title
    }

    fun setDialogMessage(message: String) {
        findViewById<TextView>(R.id.messageText)!!.text = message
    }
}
