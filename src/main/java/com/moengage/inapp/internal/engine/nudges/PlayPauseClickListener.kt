/*
 * Starts or pauses the builder's video view on each tap; toPlay, fixed at construction, picks the
 * action, not the current playback state.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View

/**
 * On Click listener for play/pause button.
 */
internal class PlayPauseClickListener(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val toPlay: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (toPlay) {
            nudgeBuilder.videoView.start()
        } else {
            nudgeBuilder.videoView.pause()
        }
    }
}
