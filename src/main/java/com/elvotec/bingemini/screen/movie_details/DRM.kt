package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds the players and their media sources. A channel's stream is protected with ClearKey;
 * a VOD stream is played as it is.
 */
class DRM(private val context: Context) {
    private var vodPlayer: ExoPlayer? = null
    private var tvPlayer: ExoPlayer? = null
    private var tvBackPlayer: ExoPlayer? = null
    private var clearKey = false

    fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** One VOD player per screen, built on first use. */
    fun createSingletonVodPlayer(title: String, url: String, isClearKey: Boolean): ExoPlayer {
        clearKey = isClearKey
        return vodPlayer ?: ExoPlayer.Builder(context).build().also { vodPlayer = it }
    }

    /** The front (isFront) or back player of the channel screen, built on first use. */
    fun createSingletonInstancePlayerTV(title: String, url: String, isClearKey: Boolean, isFront: Boolean): ExoPlayer {
        clearKey = isClearKey
        return if (isFront) tvPlayer ?: ExoPlayer.Builder(context).build().also { tvPlayer = it }
        else tvBackPlayer ?: ExoPlayer.Builder(context).build().also { tvBackPlayer = it }
    }

    fun getDrmEncryptMediaSource(url: String): MediaSource {
        val builder = MediaItem.Builder().setUri(url)
        if (clearKey) builder.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID).build())
        return DefaultMediaSourceFactory(context).createMediaSource(builder.build())
    }

    fun nullifyPlayers() {
        vodPlayer = null
        tvPlayer = null
        tvBackPlayer = null
    }
}
