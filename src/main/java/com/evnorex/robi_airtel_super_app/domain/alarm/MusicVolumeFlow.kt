/*
 * Turns settings-change callbacks into a stream of music-volume changes. It observes the whole
 * Settings.System tree on the main looper, re-reads the music stream volume on every callback, and
 * stops observing when the collector cancels.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the music stream volume each time it changes (a volume key press); the current volume is
 * not emitted on collection.
 */
fun Context.musicVolumeFlow(): Flow<Int> = callbackFlow {
    val audioManager = getSystemService(AudioManager::class.java)!!
    // This seeds the comparison with the current volume. For example, at volume 7, an unrelated
    // settings change reads 7 again and sends nothing, while a key press to 8 sends 8.
    var last = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (volume != last) {
                last = volume
                trySend(volume)
            }
        }
    }
    // Passing true also reports changes under descendant URIs, so many callbacks have nothing to
    // do with volume; the comparison above filters them out.
    contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
    awaitClose { contentResolver.unregisterContentObserver(observer) }
}
