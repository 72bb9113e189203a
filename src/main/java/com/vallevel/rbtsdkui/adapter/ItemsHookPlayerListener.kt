/*
 * Maps preview playback callbacks onto one search row's views. Loading shows the progress bar and
 * hides the play icon. Error, completion and stop all restore the play icon through the holder's
 * showPlayIcon, and early progress swaps the spinner for a pause icon.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.View
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer

internal class ItemsHookPlayerListener(
    private val itemsHolder: SearchContentAdapter.ItemsViewHolder
) : BaselineMusicPlayer.MusicPreviewListener {
    override fun onPreviewProgress(progress: Int) {
        // Only progress values 0 to 9 switch to the pause icon: progress 5 shows pause, while 50
        // leaves the views unchanged.
        if (progress < 10)
            itemsHolder.apply {
                progressBar.visibility = View.GONE
                playIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_pause_white)
                }
            }
    }

    override fun onPreviewError() {
        itemsHolder.showPlayIcon()
    }

    override fun onPreviewCompleted() {
        itemsHolder.showPlayIcon()
    }

    override fun onPreviewStopped() {
        itemsHolder.showPlayIcon()
    }

    override fun onPreviewLoading() {
        itemsHolder.apply {
            playerStatus.run {
                progressBar.visibility = View.VISIBLE
                playIcon.visibility = View.GONE
            }
        }
    }
}
