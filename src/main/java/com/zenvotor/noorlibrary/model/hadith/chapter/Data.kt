package com.zenvotor.noorlibrary.model.hadith.chapter

import androidx.annotation.Keep

/** A chapter of a hadith book and the range of hadith numbers in it. */
@Keep
data class Data(
    val id: Int = 0,
    val bookId: Int = 0,
    val chapterNo: Int = 0,
    val name: String = "",
    val hadithStartNumber: Int? = null,
    val hadithEndNumber: Int? = null
)
