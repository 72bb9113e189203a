/*
 * When the media player reports a video is prepared, this listener stores the player on the
 * builder and sets the mute state. It then shows the controls and sizes the video view by the
 * campaign's display size. Last, it tells the view that playback is ready.
 */
package com.moengage.inapp.internal.engine.nudges

import android.media.MediaPlayer
import android.widget.FrameLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.MediaMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle

/**
 * Listener called when a video is prepared to start playback.
 */
internal class VideoPreparedListener(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val mediaMeta: MediaMeta,
    private val controllerLayout: FrameLayout,
    private val primaryContainerStyle: ContainerStyle,
    private val campaignViewDimension: ViewDimension,
    private val toExclude: ViewDimension
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        nudgeBuilder.sdkInstance.logger.log {
            "VideoNudgeBuilder createView() : onPrepared video width=${mp.videoWidth} height=${mp.videoHeight}"
        }
        // Fills the view while keeping the aspect ratio, cropping whatever overflows.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // Stored before setMuted is called, so the builder holds this player when the mute state
        // is applied.
        nudgeBuilder.mediaPlayer = mp
        // Autoplaying videos start unmuted; all others start muted.
        val shouldBeMuted = !mediaMeta.autoPlay
        nudgeBuilder.setMuted(shouldBeMuted)
        nudgeBuilder.showMediaController(controllerLayout, true)
        val availableViewDimension: ViewDimension
        val sdkInstance = nudgeBuilder.sdkInstance
        // Display sizes other than FIXED and FILL leave the view's layout size unchanged.
        when (nudgeBuilder.displaySize) {
            DisplaySize.FIXED -> {
                val videoView = nudgeBuilder.videoView
                // The fixed width leaves out the excluded width.
                videoView.layoutParams.width = campaignViewDimension.width - toExclude.width
                // Only the width is reduced; for example, a 400 px wide campaign with 40 px
                // excluded gives a 360 px wide view at the full campaign height.
                videoView.layoutParams.height = campaignViewDimension.height
                sdkInstance.logger.log {
                    "VideoNudgeBuilder createView() : campaign dimension $campaignViewDimension"
                }
            }

            DisplaySize.FILL -> {
                availableViewDimension = nudgeBuilder.calculateAvailableDimension(primaryContainerStyle)
                // height keeps the video's aspect ratio: height = videoHeight * width / videoWidth
                val videoView = nudgeBuilder.videoView
                videoView.layoutParams.width = availableViewDimension.width
                // Multiplying before dividing keeps integer precision; a 1920x1080 video in a 600
                // px wide area gives 1080 * 600 / 1920 = 337 px, with the fraction dropped.
                videoView.layoutParams.height = mp.videoHeight * availableViewDimension.width / mp.videoWidth
                sdkInstance.logger.log {
                    "VideoNudgeBuilder createView() : video dimension $availableViewDimension"
                }
            }

            else -> {}
        }
        // Reached after every branch, so playback readiness is signalled whatever the display
        // size.
        nudgeBuilder.videoView.onPlaybackReady()
    }
}
