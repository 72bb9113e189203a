package com.zenvotor.noorlibrary.model.quranv2.surahlist

import androidx.annotation.Keep

/** One surah: its number, names, ayat count and the key the list search matches (rKey). */
@Keep
data class Data(
    val id: Int = 0,
    val surahId: Int = 0,
    val surahName: String = "",
    val surahNameMeaning: String = "",
    val totalAyat: String = "",
    val rKey: String = ""
)
