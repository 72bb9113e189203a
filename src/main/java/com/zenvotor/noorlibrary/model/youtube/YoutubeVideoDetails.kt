package com.zenvotor.noorlibrary.model.youtube

import androidx.annotation.Keep

/** A video's details from the player API: title, author, length and thumbnails. */
@Keep
data class YoutubeVideoDetails(
    val videoDetails: VideoDetails? = null
) {
    @Keep
    data class VideoDetails(
        val videoId: String? = null,
        val title: String? = null,
        val author: String? = null,
        val lengthSeconds: String? = null,
        val shortDescription: String? = null
    )
}
