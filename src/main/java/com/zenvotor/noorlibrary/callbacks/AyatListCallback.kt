package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.callbacks.libs.media3.PlayerStateListener
import com.zenvotor.noorlibrary.model.quranv2.ayat.Ayath

/** The Quran reader behind its ayat list: plays ayats, and hears the rows' taps and the player's state. */
interface AyatListCallback {
    fun setPlayerListener(listener: PlayerStateListener)

    /** Plays ayaths from index [position] on. */
    fun playAyaths(ayaths: List<Ayath>, position: Int)

    fun stopAudio(byService: Boolean)

    fun onAudioStopped(byService: Boolean)

    fun onLoading(isLoading: Boolean)

    fun onPlaying(position: Int, duration: Long?)

    fun onNextAyat(position: Int)

    fun onMoreClick(ayath: Ayath, position: Int)

    fun onShareClick(surahId: Int, verseId: Int, arabicText: String, fontStyle: Int)

    fun onSettingsClick()

    fun onAyatClick(ayath: Ayath)
}
