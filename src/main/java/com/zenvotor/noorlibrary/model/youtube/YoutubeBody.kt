package com.zenvotor.noorlibrary.model.youtube

import androidx.annotation.Keep

/** A player request for one video: the video id and the client that asks. */
@Keep
data class YoutubeBody(
    val videoId: String,
    val context: Context
) {
    @Keep
    data class Context(val client: Client)

    @Keep
    data class Client(val clientName: String, val clientVersion: String)

    companion object {
        /** Podcasts are asked for as the music client, videos as the web client. */
        fun create(videoId: String, isPodcast: Boolean): YoutubeBody = YoutubeBody(
            videoId,
            Context(if (isPodcast) Client("WEB_REMIX", "1.0") else Client("WEB", "2.0"))
        )
    }
}
