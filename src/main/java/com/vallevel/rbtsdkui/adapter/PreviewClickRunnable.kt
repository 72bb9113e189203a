/*
 * Starts a preview stream for one row of one of four adapters, with `mode` choosing the adapter: 0
 * is ActivityRbtAdapter, 1 is HorizontalMusicAdapter, 2 is NameTunesAdapter, and any other value
 * is SearchContentAdapter. Each branch follows the same order: it stores `position` as the
 * adapter's playing or selected position, reads the preview URL from that adapter's items,
 * attaches a preview listener bound to `holder`, resets the row's play controls, then sets the URL
 * and calls `play`. `owner` and `holder` must have the types that the chosen branch casts to, or
 * `run` throws ClassCastException.
 */
package com.vallevel.rbtsdkui.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO

/**
 * In mode 0 `owner` is a RingbackViewHolder. In every other mode `owner` is the adapter itself. In
 * all modes `holder` is the row that receives the preview listener.
 */
class PreviewClickRunnable(val owner: Any, val position: Int, val holder: RecyclerView.ViewHolder,val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The adapter comes from the holder's bindingAdapter, so the cast throws if the
                // holder is no longer bound to an adapter.
                val localOwner = owner as ActivityRbtAdapter.RingbackViewHolder
                val adapter = localOwner.bindingAdapter as ActivityRbtAdapter
                // The position is stored even when it is negative. A negative value skips the
                // lookup, so nothing plays.
                adapter.playingPosition = position
                var previewStreamUrl: String? = null
                if (adapter.playingPosition >= 0) {
                    // If `items` is null, the safe call yields null and the cast to
                    // UserActivityRbtDTO throws.
                    val activityRbtDTO = (adapter.items?.get(adapter.playingPosition) as UserActivityRbtDTO)
                    val item = activityRbtDTO.item.content

                    if (item != null) {
                        // A RingBackToneDTO supplies its own URL. A ChartItemDTO supplies the URL
                        // of its first tone. Any other content leaves the URL null, and the check
                        // below then skips playback.
                        when (item) {
                            is RingBackToneDTO -> {
                                previewStreamUrl = item.previewStreamUrl
                            }
                            is ChartItemDTO -> {
                                if (item.ringBackToneDTOS != null && item.ringBackToneDTOS.isNotEmpty()) {
                                    previewStreamUrl = item.ringBackToneDTOS[0].previewStreamUrl
                                }
                            }
                        }
                    }
                    // A null or empty URL changes neither the listener nor the player.
                    if (!TextUtils.isEmpty(previewStreamUrl)) {
                        val localSubOwner = holder as ActivityRbtAdapter.RingbackViewHolder
                        localSubOwner.musicPlayer.previewListener = adapter.RingbackPreviewListener(localSubOwner)
                        localSubOwner.showPlayButton()
                        // The listener was set on the player of `holder`, while the URL and `play`
                        // go to the player of `owner`.
                        localOwner.musicPlayer.previewUrl = previewStreamUrl
                        localOwner.musicPlayer.play(adapter.context)
                    }
                }
            }
            // Unlike modes 0 and 3, this branch plays without checking for an empty URL. The
            // player is shared through the adapter and is not per row.
            1 -> {
                val adapter = owner as HorizontalMusicAdapter
                adapter.playingPosition = position
                val songModel = (adapter.items?.get(adapter.playingPosition) as RingBackToneDTO)
                val previewStreamUrl = songModel.previewStreamUrl
                val localSubOwner = holder as HorizontalMusicAdapter.ViewHolder
                adapter.getMusicPlayer().previewListener = HorizontalPlaybackCallback(localSubOwner)
                localSubOwner.resetPlayerState()
                adapter.getMusicPlayer().previewUrl = previewStreamUrl
                adapter.getMusicPlayer().play(adapter.context)
            }
            // Same sequence as mode 1, but the listener is created by the row itself.
            2 -> {
                val adapter = owner as NameTunesAdapter
                adapter.playingPosition = position
                val songModel = (adapter.items?.get(adapter.playingPosition) as RingBackToneDTO)
                val previewStreamUrl = songModel.previewStreamUrl
                val localSubOwner = holder as NameTunesAdapter.ContentViewHolder
                adapter.getMusicPlayer().previewListener = localSubOwner.createPreviewListener()
                localSubOwner.resetPlayButton()
                adapter.getMusicPlayer().previewUrl = previewStreamUrl
                adapter.getMusicPlayer().play(adapter.context)
            }
            else -> {
                // Any mode other than 0, 1 or 2 arrives here.
                val localOwner = owner as SearchContentAdapter
                val localSubOwner = holder as SearchContentAdapter.ItemsViewHolder
                val model = localOwner.mList
                localOwner.selectedPosition = position
                if (localOwner.selectedPosition >= 0) {
                    // The index goes straight into `mList.items`, so a position past the end
                    // throws.
                    val previewUrl = (model.items[localOwner.selectedPosition] as RingBackToneDTO).previewStreamUrl
                    if (!TextUtils.isEmpty(previewUrl)) {
                        // The first player access uses `!!`, so a holder without a player throws
                        // here. The later safe calls would skip silently.
                        localSubOwner.getMusicPlayer()!!.previewListener = ItemsHookPlayerListener(localSubOwner)
                        localSubOwner.showPlayIcon()
                        localSubOwner.getMusicPlayer()?.previewUrl = previewUrl
                        // The context for playback comes from the row's artist-name view.
                        localSubOwner.getMusicPlayer()?.play(localSubOwner.artistName.context)
                    }
                }
            }
        }
    }
}
