package com.zenvotor.noorlibrary.callbacks.libs.media3

/** Hears the ayat player: an ayat of surah sID at position plays, finished, or was stopped. */
interface PlayerStateListener {
    fun isPlaying(position: Int, duration: Long?, sID: Int)

    fun onCompleted(position: Int, sID: Int)

    fun onStopped(position: Int, byService: Boolean)
}
