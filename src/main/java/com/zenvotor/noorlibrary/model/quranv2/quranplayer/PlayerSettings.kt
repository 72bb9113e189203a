package com.zenvotor.noorlibrary.model.quranv2.quranplayer

import androidx.annotation.Keep

/**
 * The Quran player's settings: scroll to the playing ayat, play the next ayat on, the reciter
 * (qariId; 1 = the default) and the English / Bangla translators (0 = the default), font size.
 */
@Keep
data class PlayerSettings(
    val autoScroll: Boolean = true,
    val autoPlayNext: Boolean = true,
    val qariId: Int = 1,
    val enTranslator: Int = 0,
    val bnTranslator: Int = 0,
    val fontSize: Float = 0f
)
