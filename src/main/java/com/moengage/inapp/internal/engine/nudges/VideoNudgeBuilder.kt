package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.media.MediaPlayer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.widgets.MoEVideoView

/**
 * Video nudges use the resizeable behaviour unchanged; they add the video view, its player and
 * muting.
 */
internal class VideoNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    scaleFactor: Float,
    val videoView: MoEVideoView
) : ResizeableNudgeBuilder(scaleFactor, context, sdkInstance, payload, viewCreationMeta) {

    /** The video's player, set once it is prepared. */
    var mediaPlayer: MediaPlayer? = null

    /** Silences or restores the video's sound. */
    fun setMuted(isMuted: Boolean) {
        val volume = if (isMuted) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }
}
