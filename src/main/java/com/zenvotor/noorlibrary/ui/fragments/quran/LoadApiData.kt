/*
 * Requests a page of verses, by surah when its number is positive or else by juz, then fetches the
 * surah list if still empty.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import com.zenvotor.noorlibrary.data.prefs.AppPreference

internal suspend fun AlQuranFragment.loadApiData(
    surahNo: Int,
    page: Int,
    itemCount: Int,
    juzNumber: Int?
) {
    // AppPreference.language must be non-null here, or the !! throws; a surah number of 0 with
    // null juzNumber requests no verses.
    if (surahNo > 0) {
        alQuranViewModel.getVersesByChapter(
            AppPreference.language!!,
            page,
            itemCount,
            surahNo,
            versesCallback)
    } else if (juzNumber != null) {
        alQuranViewModel.getVersesByJuz(
            AppPreference.language!!,
            page,
            itemCount,
            juzNumber,
            versesCallback)
    }
    if (surahList.isEmpty()) {
        alQuranViewModel.getSurahList(AppPreference.language!!, 1, 114)
    }
}
