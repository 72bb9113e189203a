/*
 * Shows a horizontal pager whose pages are a fixed fraction of the width it is given. The caller
 * owns the PagerState, so the current page and scrolling are read and driven outside this
 * composable. Padding of 24dp on each side and 16dp gaps let neighbouring pages show at the edges.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.detail

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SimOfferLists(state: PagerState) {
    // BoxWithConstraints exposes the incoming maxWidth. If the parent leaves width unbounded,
    // maxWidth is infinite and so is the page size.
    BoxWithConstraints {
        // Each page takes three quarters of the available width
        val scale = maxWidth * 0.75f
        // For example, 400dp of width gives 300dp pages with 16dp gaps.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentPadding = PaddingValues(horizontal = 24.dp),
            pageSize = PageSize.Fixed(scale),
            pageSpacing = 16.dp,
        ) {
            throw NullPointerException()
        }
    }
}
