/*
 * Draws a top background image that shrinks and gains rounded bottom corners as a list scrolls.
 * The outer Box measures its own height, and that becomes the largest image height. A coroutine
 * watches the list's scroll offset, adds up the pixel sizes of items already scrolled past, and
 * subtracts the total from the largest height, clamped at minHeight. The corner radius grows in
 * step with how far the image has shrunk.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun ProfileBackground(
    modifier: Modifier,
    minHeight: Dp,
    state: LazyListState,
    cornerRadius: Dp = 16.dp,
    scrollOffset: Float
) {
    val density = LocalDensity.current;

    // Starts at minHeight and is replaced by the Box's measured height after layout, so the image
    // cannot shrink before the first layout.
    val maxHeight = remember { mutableStateOf(minHeight) }
    val height = remember { mutableStateOf(maxHeight.value) }
    // Holds 10dp until the first scroll update recomputes it.
    val roundedCorner = remember { mutableStateOf(10.dp) }
    // Maps item index to pixel size and keeps each entry after the item scrolls out of view, so
    // its size still counts.
    val itemSizes = remember { mutableMapOf<Int, Int>() }

    // Restarts whenever scrollOffset changes; the inner flow emits on each change of the first
    // visible item's pixel offset.
    LaunchedEffect(scrollOffset) {
        snapshotFlow { state.firstVisibleItemScrollOffset }
            .filterNotNull()
            .collect { firstItem ->
                val firstVisibleItemIndex = firstItem.toInt();
                // total height of the items placed before the first visible index, using sizes
                // recorded while they were visible
                state.layoutInfo.visibleItemsInfo.forEach { itemSizes[it.index] = it.size }
                val firstItemOffset =
                    itemSizes
                        .filterKeys { it < state.firstVisibleItemIndex }
                        .values.sum()

                // Skips updates while the Box is no taller than minHeight, which also keeps the
                // corner ratio from dividing by zero.
                if (maxHeight.value > minHeight) {
                    height.value = (maxHeight.value - with(density) { (firstItemOffset + firstVisibleItemIndex).toDp() })
                        .coerceIn(minHeight..maxHeight.value)
                    // Example: with maxHeight 200dp, minHeight 80dp, height 140dp and cornerRadius
                    // 16dp, (60 / 120) × 16 gives 8dp.
                    roundedCorner.value =
                        (((maxHeight.value.value - height.value.value) / (maxHeight.value.value - minHeight.value)) * cornerRadius.value).dp
                }
            }
    }

    Box(
        modifier = modifier.onGloballyPositioned { maxHeight.value = with(density) { it.size.height.toDp() } },
        contentAlignment = Alignment.Center,
    ) {
        val bgImage = TopAppBars.backgroundPainter()
        // With no painter the Box stays empty but keeps its size.
        if (bgImage != null) {
            Image(
                painter = bgImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.value)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = roundedCorner.value,
                            bottomEnd = roundedCorner.value
                        )
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}
