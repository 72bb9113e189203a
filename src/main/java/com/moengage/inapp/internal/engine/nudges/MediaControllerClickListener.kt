/*
 * Reveals a nudge's media controller layout with autoDismiss set to true, through the builder type
 * chosen by mode.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.widget.FrameLayout

/**
 * On clicks of Media:
 *
 * - Show the media controller of the image or video nudge
 */
internal class MediaControllerClickListener(
    private val nudgeBuilder: ResizeableNudgeBuilder,
    private val controllerLayout: FrameLayout,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Mode 0 needs an ImageNudgeBuilder. Any other mode casts to VideoNudgeBuilder, which
            // throws ClassCastException if the builder is another type.
            IMAGE_NUDGE -> (nudgeBuilder as ImageNudgeBuilder).showMediaController(
                controllerLayout, true
            )

            else -> (nudgeBuilder as VideoNudgeBuilder).showMediaController(
                controllerLayout, true
            )
        }
    }

    companion object {
        private const val IMAGE_NUDGE = 0
    }
}
