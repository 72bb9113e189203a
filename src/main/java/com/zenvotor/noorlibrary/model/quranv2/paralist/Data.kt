package com.zenvotor.noorlibrary.model.quranv2.paralist

import androidx.annotation.Keep

/** One juz: its number, name and the surah and ayat it begins at. */
@Keep
data class Data(
    val id: Int = 0,
    val juzNumber: Int = 0,
    val name: String = "",
    val firstVerseKey: String = ""
)
