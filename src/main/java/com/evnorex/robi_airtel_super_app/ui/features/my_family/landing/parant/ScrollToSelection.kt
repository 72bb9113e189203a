/*
 * Jumps the pager straight to the given page, without an animated scroll.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToSelection(
    pagerState: PagerState, selection: Int
) {
    pagerState.scrollToPage(selection)
}
