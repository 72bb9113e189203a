package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A custom implementation of [AppCompatImageButton] when
 * the button is disabled by default we cant able to trigger click events
 *
 * to trigger a click event regardless of it's enabled or disabled state
 * we use [disabledClickListener], with that we can trigger a click event
 * even if it's disabled
 */
class DisableClickableImageButton : AppCompatImageButton {

    /**
     * Called only for touches that start while the button is disabled.
     */
    private var disabledClickListener: (() -> Unit)? = null

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Fires on press, not release, so it runs once per touch even if the finger slides off.
        if (event?.action == MotionEvent.ACTION_DOWN
            && !isEnabled
        ) {
            disabledClickListener?.invoke()
        }

        // The event still goes to the base class, so pressed state and normal clicks behave as
        // usual. While disabled, the regular click listener does not run.
        return super.onTouchEvent(event)
    }

    /**
     * Passing null stops these callbacks.
     */
    fun setOnDisableClickListener(listener: (() -> Unit)?) {
        disabledClickListener = listener
    }
}
