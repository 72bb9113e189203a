/*
 * Jumps the pager to page 0 without animation; it must run in a coroutine.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(horizontalPagerState: PagerState) {
    horizontalPagerState.scrollToPage(0)
}
