package com.zenvotor.noorlibrary.ui.activity.podcast

import com.zenvotor.noorlibrary.model.podcast.LiveVideosResponse

/** A live video (or podcast) was picked. */
interface LiveVideoCallback {
    fun onVideoClicked(item: LiveVideosResponse.LiveVideoItem)
}
