// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; the video view a
// video nudge plays its media in.
package com.moengage.inapp.internal.widgets

import android.content.Context
import android.widget.VideoView

class MoEVideoView(context: Context) : VideoView(context) {

    /** Watched position and length in ms, one pair per submitted playback. */
    val statistics: MutableList<Pair<Int, Int>> = mutableListOf()

    /** The player is prepared and the view sized: playback starts. */
    fun onPlaybackReady() {
        start()
    }

    /** Records how far the video was watched. */
    fun submitVideoStatistics() {
        statistics.add(currentPosition to duration)
    }
}
