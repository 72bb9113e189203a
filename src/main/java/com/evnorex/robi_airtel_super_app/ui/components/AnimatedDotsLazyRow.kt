/*
 * Builds the items of a lazy row of carousel dots. The number of dots comes from
 * selectedIndex.intValue, and pagerState.currentPage marks the highlighted one.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

class AnimatedDotsLazyRow(
    val activeColor: Long,
    val inactiveColor: Long,
    val pagerState: PagerState,
    val selectedIndex: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyRow: LazyListScope) {
        // One item is made per index from 0 up to intValue, and every dot gets the same count and
        // colours, so a count of 0 gives an empty row.
        LazyRow.items(selectedIndex.intValue) { index ->
            AnimatedCarouselDotsIndicatorItem(
                index = index,
                selectedIndex = pagerState.currentPage,
                count = selectedIndex.intValue,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
            )
        }
    }
}
