/*
 * Handles taps on a mute or unmute button by passing the constructor flag to the video builder and
 * swapping which button shows.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.widget.ImageView

/**
 * OnClickListener for mute/unmute button.
 */
internal class ButtonClickListener(
    private val videoBuilder: VideoNudgeBuilder,
    private val buttonToBeHidden: View,
    private val finalButton: View,
    private val flag: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        videoBuilder.setMuted(flag)
        // Both views must be ImageViews, or the casts throw.
        ResizeableNudgeBuilder.setMuteUnmuteVisibility(
            flag,
            buttonToBeHidden as ImageView,
            finalButton as ImageView
        )
    }
}
