package com.zenvotor.noorlibrary.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import inflater.AsyncInflater

/**
 * An invisible placeholder that inflates [layoutRes] off the main thread and puts the result in its
 * own place in the parent (with [inflatedId] as the new view's id when one is set).
 */
class AsyncViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var layoutRes: Int = 0
    var inflatedId: Int = NO_ID

    init {
        visibility = GONE
        setWillNotDraw(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    fun inflateAsync(callback: AsyncInflater.InflateCallback) {
        val parent = parent as? ViewGroup ?: return
        AsyncInflater(context).inflate(layoutRes, parent, object : AsyncInflater.InflateCallback {
            override fun onInflated(view: View, resid: Int, parent: ViewGroup?) {
                val host = this@AsyncViewStub.parent as? ViewGroup ?: return
                val index = host.indexOfChild(this@AsyncViewStub)
                host.removeViewInLayout(this@AsyncViewStub)
                if (inflatedId != NO_ID) view.id = inflatedId
                val params = layoutParams
                if (params != null) host.addView(view, index, params) else host.addView(view, index)
                callback.onInflated(view, resid, host)
            }
        })
    }
}
