/*
 * A title-less waiting dialog built from the dialog_fetching layout, with an optional message. The
 * background helper returns the dialog so it can be chained before show.
 */
package com.elvotec.bingemini.screen.movie_details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.elvotec.bingemini.R

/** A small "please wait" dialog with a spinner and a message. */
class FetchingDialog(context: Context, private val message: String? = null) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature can't be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fetching)
        message?.let { findViewById<TextView>(R.id.fetchingMessage)!!.text = it }
    }

    fun setTransparentBackGroundResource(): FetchingDialog {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        return this
    }
}
