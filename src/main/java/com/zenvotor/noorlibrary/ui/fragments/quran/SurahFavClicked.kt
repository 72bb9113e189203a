package com.zenvotor.noorlibrary.ui.fragments.quran

/**
 * Handle surah favorite clicked
 */
internal suspend fun AlQuranFragment.surahFavClicked() {
}
