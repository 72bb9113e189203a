package com.zenvotor.noorlibrary.ui.fragments.quran

/**
 * Handle ayat favorite clicked
 */
internal suspend fun AlQuranFragment.ayatFavClicked() {
}
