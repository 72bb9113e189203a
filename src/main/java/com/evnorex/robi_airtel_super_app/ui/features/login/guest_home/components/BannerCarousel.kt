/*
 * Shows guest banners in a pager with a page indicator and moves one page forward every five
 * seconds, wrapping from the last page back to the first. An auto-scroll flag lets the carousel
 * tell its own animation apart from a user swipe. A swipe pauses the timer, and it starts again
 * once the swipe ends.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.HorizontalPagerWithIndicator
import com.evnorex.robi_airtel_super_app.ui.ui_model.GuestBannerItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun BannerCarousel(modifier: Modifier, bannerItems: List<GuestBannerItem>) {
    // An empty list renders nothing, and returning here also keeps the page modulo below from
    // dividing by zero.
    if (bannerItems.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { bannerItems.size })

    val autoScrolling = remember { mutableStateOf(false) }
    // True while a scroll runs that the carousel did not start, such as a user drag, or while the
    // flag and the scroll state briefly disagree; keying on the flag rebuilds the derived state
    // each time it flips.
    val pauseScrolling = remember(pagerState, autoScrolling.value) {
        derivedStateOf {
            println("pagerstate isScrollInProgress=${pagerState.isScrollInProgress} focused=${pagerState.isScrollInProgress != autoScrolling.value}")
            pagerState.isScrollInProgress != autoScrolling.value
        }
    }


    // Restarting on every change of the pause value cancels the loop during a drag and begins a
    // fresh five-second wait after it.
    LaunchedEffect(pagerState, pauseScrolling.value) {
        if (pauseScrolling.value) {
            return@LaunchedEffect
        }

        do {
            delay(5000)
            autoScrolling.value = true
            // With 3 items, page 2 goes to (2 + 1) % 3 = 0.
            val nextPage = (pagerState.currentPage + 1) % bannerItems.size
            pagerState.animateScrollToPage(nextPage)
            autoScrolling.value = false
        } while (isActive)
    }

    HorizontalPagerWithIndicator(
        state = pagerState,
        pagerDataItems = bannerItems,
        modifier = modifier
    ) { item ->
    }
}
