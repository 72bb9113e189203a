package com.zenvotor.noorlibrary.model.quranv2.paralist

import androidx.annotation.Keep

/** The juz (paras) of the Quran. */
@Keep
data class ParaListResponse(
    val `data`: List<Data> = emptyList(),
    val message: String? = null
)
