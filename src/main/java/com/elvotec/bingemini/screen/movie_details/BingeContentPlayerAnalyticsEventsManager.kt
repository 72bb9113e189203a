/*
 * Collects watch events for one content as strings in a list. It adds a start record at
 * construction, a record for each playback-state or is-playing change the ExoPlayer reports, and a
 * position record each minute from a coroutine in the given scope. Callers stop the timer with
 * cancelLogging and detach from the player with removeListeners. Each call undoes only its own
 * part, so stopping fully needs both.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import com.elvotec.bingemini.model.productdetails.Category
import com.elvotec.bingemini.model.productdetails.Genre
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Watch analytics of one content: records the player's state changes and, every minute while
 * logging, the playback position. The records stay in [events] (no analytics service here).
 */
class BingeContentPlayerAnalyticsEventsManager(
    private val player: ExoPlayer?,
    private val context: Context,
    private val customerId: Long,
    private val contentId: Int,
    private val contentTitle: String,
    private val categories: List<Category>,
    private val genres: List<Genre>,
    scope: CoroutineScope
) : Player.Listener {

    val events = mutableListOf<String>()

    /**
     * Launched at construction. The first position record comes only after a full 60-second delay,
     * and with a null player the loop keeps running but adds nothing.
     */
    private val job: Job = scope.launch {
        while (isActive) {
            delay(60_000)
            player?.let { record("position", it.currentPosition.toString()) }
        }
    }

    init {
        player?.addListener(this)
        record("start", contentTitle)
    }

    private fun record(name: String, value: String) {
        // Each entry reads customerId:contentId:name:value, e.g. 42:7:state:3.
        events.add("$customerId:$contentId:$name:$value")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        record("state", playbackState.toString())
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        record("playing", isPlaying.toString())
    }

    fun cancelLogging() {
        job.cancel()
    }

    fun removeListeners() {
        player?.removeListener(this)
    }
}
