package com.zenvotor.noorlibrary.ui.activity

import com.zenvotor.noorlibrary.model.video.category.Data

/** The video screen: shows a video's details, and plays a video picked from its list. */
interface VideoDataListener {
    fun bindVideoData(data: Data)

    /** A pick from the next-videos list is shown like any other video. */
    fun onVideoSelected(data: Data) = bindVideoData(data)
}
