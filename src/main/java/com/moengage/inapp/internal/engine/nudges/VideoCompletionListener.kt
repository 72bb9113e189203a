package com.moengage.inapp.internal.engine.nudges

import android.media.MediaPlayer
import android.widget.FrameLayout

/**
 * Implementation of [MediaPlayer.OnCompletionListener].
 */
internal class VideoCompletionListener(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val controllerLayout: FrameLayout
) : MediaPlayer.OnCompletionListener {
    /**
     * Called when the end of a media source has been reached during playback.
     */
    override fun onCompletion(mp: MediaPlayer) {
        nudgeBuilder.sdkInstance.logger.log { "VideoNudgeBuilder createView() : video completed" }
        // Pausing here leaves the last frame on screen, and the media controller is shown as
        // hidden.
        nudgeBuilder.videoView.pause()
        nudgeBuilder.videoView.submitVideoStatistics()
        nudgeBuilder.showMediaController(controllerLayout, false)
    }
}
