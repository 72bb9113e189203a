package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * Scrolls the pager to the page of the currently selected option.
 */
internal suspend fun ScrollToSelectedEffect(
    pagerState: PagerState,
    selectedOptionState: MutableState<KeyAndIdx>,
) {
    // Animates rather than jumps, and reads the selected index at call time, not launch time.
    pagerState.animateScrollToPage(
        page = selectedOptionState.value.index,
    )
}
