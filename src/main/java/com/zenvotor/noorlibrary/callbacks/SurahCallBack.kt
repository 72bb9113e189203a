package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.quranv2.surahlist.Data

/**
 * A page that opens a tapped surah. Lists report a tap as onSurahClick (surah lists) or openSurah
 * (the Quran home); a page overrides the one it handles, and onSurahClick falls back on openSurah.
 */
interface SurahCallBack {
    fun openSurah(surahListData: Data) {}

    fun onSurahClick(surahListData: Data) = openSurah(surahListData)

    fun onSurahSelected(surahListData: Data) {}
}
