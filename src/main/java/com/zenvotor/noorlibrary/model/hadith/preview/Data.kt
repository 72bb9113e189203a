package com.zenvotor.noorlibrary.model.hadith.preview

import androidx.annotation.Keep

/** One hadith: its number, Arabic text, translation and narrator. */
@Keep
data class Data(
    val id: Int? = null,
    val hadithNo: Int? = null,
    val textInArabic: String? = null,
    val text: String? = null,
    val narrator: String? = null,
    val reference: String? = null
)
