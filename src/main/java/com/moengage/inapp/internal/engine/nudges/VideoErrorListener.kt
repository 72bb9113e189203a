package com.moengage.inapp.internal.engine.nudges

import android.media.MediaPlayer
import android.widget.RelativeLayout

/**
 * A generic listener that is called when an error occurs while playing a video.
 *
 * @param nudgeBuilder The builder used to create a video view
 * @param primaryContainerLayout The primary container layout holding the view to be displayed
 */
internal class VideoErrorListener(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val primaryContainerLayout: RelativeLayout
) : MediaPlayer.OnErrorListener {
    /**
     * Called to indicate an error.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so the player does not go on to call its
        // completion listener.
        nudgeBuilder.sdkInstance.logger.log(1) {
            "VideoNudgeBuilder createView() : onError what=$what extra=$extra"
        }
        val sdkInstance = nudgeBuilder.sdkInstance
        // Rather than leaving a broken video, the in-app is handed to the view handler through the
        // task handler and shown without playback.
        sdkInstance.taskHandler
            .submitRunnable(ViewRunnable(nudgeBuilder, primaryContainerLayout))
        return true
    }
}
