package net.solroza.airtelsc.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays the azan (prayer call) recording: one player at a time. stop() and reset() end it at once;
 * release() lets the current recording play to its end and frees the player then.
 */
object AzanPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, uri: Uri) {
        stop()
        player = MediaPlayer().apply {
            try {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                setDataSource(context, uri)
                prepare()
                start()
            } catch (e: Exception) {
                this.release()
                throw e
            }
        }
    }

    fun stop() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }

    fun reset() = stop()

    fun release() {
        val current = player ?: return
        if (current.isPlaying) current.setOnCompletionListener { if (player === it) stop() else it.release() } else stop()
    }
}
