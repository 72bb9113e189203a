package com.zenvotor.noorlibrary.util

import com.zenvotor.noorlibrary.model.dashboard.Item

/** A patch item that names a surah, as the surah lists take it. */
fun Item.toData() = com.zenvotor.noorlibrary.model.quranv2.surahlist.Data(
    id = id?.toIntOrNull() ?: 0,
    surahId = surahId,
    surahName = mText ?: itemTitle.orEmpty(),
    surahNameMeaning = meaning.orEmpty(),
    totalAyat = eCount.toString(),
    rKey = mText ?: itemTitle.orEmpty()
)
