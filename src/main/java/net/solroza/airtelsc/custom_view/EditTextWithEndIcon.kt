/*
 * Edit text with a clickable end icon: setEndIcon stores a callback, loads the drawable and shows
 * it at the end, and onTouchEvent checks each finger-lift against the icon's area to run that
 * callback instead of the normal text handling.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithEndIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var endIcon: Drawable? = null
    private var onEndIconClick: (() -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (endIcon != null) {
                val bounds = endIcon!!.bounds
                val x = event.x.toInt()
                val y = event.y.toInt()

                // The hit box spans the icon's width inward from the end padding and the full
                // height inside the vertical padding; for example, width 400, paddingEnd 16 and
                // icon width 48 give x from 336 to 384.
                if (x >= (width - paddingEnd - bounds.width()) && x <= (width - paddingEnd) &&
                    y >= paddingTop && y <= height - paddingBottom) {
                    onEndIconClick?.invoke()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setEndIcon(iconRes: Int, onClick: () -> Unit) {
        this.onEndIconClick = onClick
        endIcon = resources.getDrawable(iconRes)
        endIcon?.setBounds(0, 0, endIcon?.intrinsicWidth ?: 0, endIcon?.intrinsicHeight ?: 0)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
    }
}
