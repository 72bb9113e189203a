/*
 * Shows a generic horizontal pager of caller-supplied items with an optional dot indicator centred
 * under it. The caller owns the PagerState, which drives both the pager and the indicator, so they
 * stay on the same page. Each page index is mapped to one list item and passed to the caller's
 * content lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.DotIndicator

/**
 * The caller must build the state with a page count no larger than pagerDataItems.size, because
 * each page index reads the list directly.
 */
@Composable
fun <T> HorizontalPagerWithIndicator(
    state: PagerState,
    pagerDataItems: List<T>,
    modifier: Modifier,
    containerColor: Color = colorResource(R.color.cool_grey),
    contentColor: Color = colorResource(R.color.flower_red),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 32.dp,
    verticalSpacing: Dp = 0.dp,
    showIndicator: Boolean = true,
    pageContent: @Composable (T) -> Unit
) {
    // With an empty list, nothing is drawn, not even the indicator.
    if (pagerDataItems.isEmpty()) return

    // The outer column fills the width so the indicator can be centred; the caller's modifier
    // sizes only the pager itself.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scrolling is enabled only when there are two or more items, so a single card cannot be
        // swiped to an empty page.
        HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSpacing = pageSpacing,
            userScrollEnabled = pagerDataItems.count() > 1,  // disable scrolling when there is only one item in the carousel.
        ) { page ->
            pageContent(pagerDataItems[page])
        }
        // The spacer is drawn only with the indicator, so verticalSpacing has no effect when
        // showIndicator is false.
        if (showIndicator) {
            Spacer(Modifier.height(verticalSpacing))
            DotIndicator(
                pagerState = state,
                inactiveDotColor = containerColor,
                activeDotColor = contentColor
            )
        }
    }
}
