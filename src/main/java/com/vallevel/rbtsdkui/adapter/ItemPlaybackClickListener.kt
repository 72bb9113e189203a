/*
 * Routes a tap on a search result row either to the adapter's item click listener or to preview
 * playback. The mode is fixed at construction by the private type. On playback the holder's music
 * player is stopped first. A PreviewClickRunnable is then posted on a Handler, unless the tap only
 * stopped the row already playing.
 */
package com.vallevel.rbtsdkui.adapter

import android.os.Handler
import android.view.View

internal class ItemPlaybackClickListener private constructor(
    private val type: Int,
    private val position: Int,
    private val adapter: SearchContentAdapter,
    private val holder: SearchContentAdapter.ItemsViewHolder
) : View.OnClickListener {

    /**
     * Only argument order differs: (position, adapter, holder) sets type 1 for playback, (adapter,
     * holder, position) sets type 0 for a plain item click.
     */
    constructor(position: Int, adapter: SearchContentAdapter, holder: SearchContentAdapter.ItemsViewHolder)
            : this(1, position, adapter, holder)

    constructor(adapter: SearchContentAdapter, holder: SearchContentAdapter.ItemsViewHolder,position:Int)
            : this(0, position, adapter, holder)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(holder) {
                    adapter.itemClickListener.onItemClick(trackLayout, null, this@ItemPlaybackClickListener.position)
                }
            }

            else -> {
                // A negative position ignores the tap.
                position.takeIf { it >= 0 }?.let {
                    with(adapter) {
                        // The run block ends in Unit, not null, so the elvis branch below runs
                        // only when there is no player or it is not playing.
                        holder.getMusicPlayer()?.takeIf { it.isPlaying() }?.run {
                            holder.getMusicPlayer()?.stop()
                            // Tapping the row that is already selected and playing only stops it,
                            // so a second tap acts as a stop toggle.
                            if (selectedPosition == it) return
                        } ?: run {
                            // Exceptions from stop are swallowed here, so a player in a bad state
                            // still lets the preview start.
                            try {
                                holder.getMusicPlayer()?.stop()
                            } catch (e: Exception) {
                            }
                        }
                        // A zero delay still defers the runnable until this click callback has
                        // returned.
                        Handler().postDelayed(PreviewClickRunnable(adapter, it, holder, 3), 0)
                    }
                }
            }
        }
    }
}
