/*
 * Keeps a resizeable nudge's background image view in step with display size changes and logs each
 * callback with the builder's tag. A change starting from MINIMISED shows the image, a change
 * starting from any other size hides it, and a change ending at MINIMISED hides it.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.widget.ImageView
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Listen to when {@code ResizeableNudge} changes its display size
 * and modify the behaviour of backgroundImage accordingly.
 */

internal class BackgroundImageDisplaySizeListener(
    private val builder: ResizeableNudgeBuilder,
    private val imageView: ImageView
) : OnInAppDisplaySizeChangeListener {

    override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
        builder.sdkInstance.logger.log {
            "${builder.tag} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): " +
                    "currentDisplaySize: $currentDisplaySize"
        }
        // An end at another size keeps the start callback's choice; for example, start MINIMISED
        // then end FULLSCREEN leaves the image VISIBLE.
        if (currentDisplaySize == DisplaySize.MINIMISED) {
            imageView.visibility = View.GONE
        }
    }

    override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
        builder.sdkInstance.logger.log {
            "${builder.tag} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): " +
                    "currentDisplaySize: $currentDisplaySize"
        }
        imageView.visibility = if (currentDisplaySize == DisplaySize.MINIMISED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
