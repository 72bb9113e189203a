/*
 * Declares a View.OnClickListener whose initializer and `onClick` each throw NullPointerException.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.View

class StackClickListener : View.OnClickListener {
    init {
        throw NullPointerException()
    }

    override fun onClick(view: View) {
        throw NullPointerException()
    }
}
