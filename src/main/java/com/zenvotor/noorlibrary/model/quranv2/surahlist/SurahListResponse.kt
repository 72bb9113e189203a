package com.zenvotor.noorlibrary.model.quranv2.surahlist

import androidx.annotation.Keep

/** A page of the Quran's surahs (chapters). */
@Keep
data class SurahListResponse(
    val `data`: List<Data>? = null,
    val message: String? = null
)
