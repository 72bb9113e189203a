package com.elvotec.bingemini.screen.subscription

import android.app.Dialog
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvotec.bingemini.R
import com.elvotec.bingemini.uitility.UiUtils

/** A subscription screen: its waiting dialog, toolbar title and the common notices. */
abstract class BaseSubscriptionActivity : AppCompatActivity() {

    open fun createFetchDialog() {}

    open fun showFetchingDialog() {}

    open fun hideFetchingDialog() {}

    fun setCenterToolbarTitleText(title: String, titleTextView: TextView) {
        titleTextView.text = title
    }

    /** A notice whose OK closes the screen. */
    fun showRemainderDialog(title: String, message: String) {
        UiUtils.showMessageDialog(this, title, message) { finish() }
    }

    /** The customer already has an active pack and can't buy another. */
    fun showFailedDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_message)
        dialog.findViewById<TextView>(R.id.headerText)!!.text = getString(R.string.subscription)
        dialog.findViewById<TextView>(R.id.messageText)!!.text = getString(R.string.unsubscribe_msg_new)
        dialog.findViewById<Button>(R.id.btnOK)!!.setOnClickListener { dialog.dismiss() }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (!isFinishing) dialog.show()
    }
}
