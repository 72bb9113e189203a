/*
 * Logs touch-down and touch-up events through debugLog and otherwise leaves touch handling,
 * including the return value, to AppCompatTextView.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import net.solroza.airtelsc.extension.debugLog

class TapHoldTextView(context: Context) : AppCompatTextView(context) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // A null event matches neither branch.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> debugLog("action down")
            MotionEvent.ACTION_UP -> debugLog("action up")
        }

        return super.onTouchEvent(event)
    }
}
