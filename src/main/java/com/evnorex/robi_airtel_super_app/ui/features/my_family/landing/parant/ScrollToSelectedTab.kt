package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.pager.PagerState
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero

/**
 * Jumps to the page without animation. The page index is found in tabEnums, so its order must
 * match the pager's pages.
 */
private suspend fun scrollToSelectedTab(
    pagerState: PagerState,
    tabEnums: List<String>,
    selectedTabName: String
) {
    // An unknown tab name falls back to the first page
    val selectedTabNameIndex = tabEnums.indexOf(selectedTabName)
        .takeIf { it >= 0 }
        .intOrZero()

    pagerState.scrollToPage(selectedTabNameIndex)
}
