package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings

/** The Quran player's settings as loaded, or after the setting [KeyChanged.key] changed. */
sealed class SettingsResult {
    data class Loaded(val settings: PlayerSettings?) : SettingsResult()
    data class KeyChanged(val key: String, val settings: PlayerSettings?) : SettingsResult()
}
