package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.button.MaterialButton

/**
 * A [MaterialButton] that also reports taps while it is disabled (like [DisableClickableImageButton]),
 * so a screen can tell the user why the button is off.
 */
class DisableClickableButton : MaterialButton {

    private var disabledClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            disabledClickListener?.invoke()
        }
        return super.onTouchEvent(event)
    }

    fun setOnDisableClickListener(listener: (() -> Unit)?) {
        disabledClickListener = listener
    }
}
