/*
 * Shows the images as a swipeable horizontal pager clipped to the box's rectangle and advances it
 * on a timer, wrapping from the last page back to the first. The pager reads its page count from
 * images.size through the lambda. One coroutine waits autoScroll milliseconds before each animated
 * step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.ContentScale

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

import kotlinx.coroutines.delay

@Composable
fun OttCarousel(modifier: Modifier, images: List<Images>, autoScroll: Int) {
    Box(modifier = modifier.clip(GenericShape { size, _ -> addRect(size.toRect()) }), contentAlignment = Alignment.TopStart) {
        val pagerState = rememberPagerState {
            images.size
        }
        HorizontalPager(
            state = pagerState,
        ) { page ->

            ToComposable(
                images = images.getOrNull(page),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Keyed on Unit, so the loop starts once with the first autoScroll value and is not
        // restarted when inputs change; leaving composition cancels it.
        LaunchedEffect(Unit) {
            delay(autoScroll.toLong())
            while (true) {
                // Skips stepping when there are no images, which also keeps the modulo below from
                // dividing by zero.
                if (pagerState.pageCount > 0) {
                    // With 3 pages and page 2 showing, (2 + 1) % 3 = 0 returns to the first page.
                    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                    pagerState.animateScrollToPage(nextPage)
                }
                delay(autoScroll.toLong())
            }
        }
    }
}
