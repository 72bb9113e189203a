/*
 * Page-indicator dots for Compose. The pager overload reads pageCount and currentPage and
 * delegates to the count-and-index overload. That overload builds a centred LazyRow whose content
 * comes from DotIndicatorRowContent, given start index 0, the count, the selected index and both
 * colours as packed Long values. Each item composable turns those Longs back into a Color. The
 * items differ only in shape: fixed 8 dp dots, a selected dot that animates into a pill, and dots
 * of caller-chosen size and spacing.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per page; the dot at [selectedIndex] takes [activeDotColor].
 */
@Composable
fun DotIndicator(
    numberOfDots: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    activeDotColor: Color = MaterialTheme.colorScheme.primary,
    inactiveDotColor: Color = MaterialTheme.colorScheme.outlineVariant,
) {
    // Color.value is a ULong, and toLong/toULong keep all 64 bits, so the items rebuild exactly
    // the same colours.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = DotIndicatorRowContent(
            0, numberOfDots, selectedIndex,
            activeDotColor.value.toLong(), inactiveDotColor.value.toLong()
        )
    )
}

/**
 * Follows the pager: one dot per page, the current page's dot active.
 */
@Composable
fun DotIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeDotColor: Color = MaterialTheme.colorScheme.primary,
    inactiveDotColor: Color = MaterialTheme.colorScheme.outlineVariant,
) = DotIndicator(
    numberOfDots = pagerState.pageCount,
    selectedIndex = pagerState.currentPage,
    modifier = modifier,
    activeDotColor = activeDotColor,
    inactiveDotColor = inactiveDotColor,
)

/**
 * Every dot except the last gets 6 dp of end padding, so four dots make a row 4×8 + 3×6 = 50 dp
 * wide. A selectedIndex outside 0 until count leaves every dot inactive.
 */
@Composable
fun DotsIndicatorItem(index: Int, selectedIndex: Int, count: Int, activeColor: Long, inactiveColor: Long) {
    Box(
        modifier = Modifier
            .padding(end = if (index < count - 1) 6.dp else 0.dp)
            .size(8.dp)
            .clip(CircleShape)
            .background(Color(if (index == selectedIndex) activeColor.toULong() else inactiveColor.toULong()))
    )
}

/**
 * The selected dot stretches into a pill; the width change is animated.
 */
@Composable
fun AnimatedCarouselDotsIndicatorItem(index: Int, selectedIndex: Int, count: Int, activeColor: Long, inactiveColor: Long) {
    // When the selection moves, the old dot shrinks from 20 to 8 dp while the new one grows, both
    // animated at once. For a count of 4, the settled row is 20 + 3×8 + 3×6 = 62 dp wide.
    val selected = index == selectedIndex
    val width by animateDpAsState(if (selected) 20.dp else 8.dp, label = "dotWidth")
    Box(
        modifier = Modifier
            .padding(end = if (index < count - 1) 6.dp else 0.dp)
            .height(8.dp)
            .width(width)
            .clip(CircleShape)
            .background(Color(if (selected) activeColor.toULong() else inactiveColor.toULong()))
    )
}

/**
 * dotSize and spacing are dp amounts given as Floats. For example, a dotSize of 10, a spacing of 4
 * and a count of 3 give a row 3×10 + 2×4 = 38 dp wide.
 */
@Composable
fun AllRoundDotsItem(
    index: Int, dotSize: Float, spacing: Float, selectedIndex: Int, count: Int,
    activeColor: Long, inactiveColor: Long
) {
    Box(
        modifier = Modifier
            .padding(end = if (index < count - 1) spacing.dp else 0.dp)
            .size(dotSize.dp)
            .clip(CircleShape)
            .background(Color(if (index == selectedIndex) activeColor.toULong() else inactiveColor.toULong()))
    )
}
