/*
 * Button that lets callers react to taps made while it is disabled, without changing how the touch
 * is otherwise handled.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.button.MaterialButton

class DisableClickableMaterialButton : MaterialButton {

    var onDisableClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Only the initial touch-down fires the callback, so one press calls it once; enabled
            // buttons never call it.
            if (ev.action == MotionEvent.ACTION_DOWN && !isEnabled) {
                onDisableClickListener?.invoke()
            }
        }
        return super.onTouchEvent(ev)
    }
}
