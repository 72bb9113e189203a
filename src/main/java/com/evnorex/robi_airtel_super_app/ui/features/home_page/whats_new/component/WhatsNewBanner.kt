/*
 * Draws the What's New carousel: a shimmer placeholder carousel when compact, otherwise clickable
 * image cards sized so about two and a half fit across the screen. A LaunchedEffect moves the full
 * carousel forward one card every autoRotationTimer milliseconds and jumps back to the start at
 * the end. The autoScrolling flag marks its own scrolls, so only user drags pause the rotation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Placeholder card: a shimmer box clipped by maskClip, so it follows the carousel's item mask as
 * cards shrink near the edges.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarouselItemScope.WhatsNewBanner() {
    Box(
        modifier = Modifier
            .rasaShimmer()
            .fillMaxSize()
            .maskClip(RoundedCornerShape(16.dp))

            .background(
                shape = RectangleShape,
                color = colorResource(R.color.even_lighter_grey)
            )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewBanner(
    modifier: Modifier = Modifier,
    autoRotation: Boolean,
    autoRotationTimer: Long = 5000L,
    compact: Boolean,
    data: List<WhatsNewItem>,
    onClick: (WhatsNewItem) -> Unit
) {
    // The item count comes from data.size, and every index passed to the content lambda below
    // falls inside data.
    val pagerState = rememberCarouselState { data.size }

    val currentDensity = LocalDensity.current
    val configuration = LocalConfiguration.current
    val horizontalPadding = 16
    val itemSpacing = 8f
    val adjacentVisibleSpace = 16
    // For example, a 360dp screen gives (360 - 48) / 2.5 = 124.8dp per card.
    val itemWidth =
        (configuration.screenWidthDp - (horizontalPadding * 2 + adjacentVisibleSpace)) / 2.5f

    // pause the auto rotation while the user scrolls the carousel
    var autoScrolling by remember { mutableStateOf(false) }
    // This is true only for user scrolls. Because it is a key of the effect below, a drag restarts
    // the effect, which then returns at once. The effect restarts again when the drag ends, which
    // resumes rotation with a fresh full delay.
    val pauseScrolling by remember(pagerState, autoScrolling) {
        derivedStateOf { pagerState.isScrollInProgress && !autoScrolling }
    }

    LaunchedEffect(autoRotation, pauseScrolling) {
        if (pauseScrolling) return@LaunchedEffect
        if (!autoRotation) return@LaunchedEffect

        // Runs until the effect is cancelled by a key change or by leaving composition.
        while (true) {
            delay(autoRotationTimer)
            autoScrolling = true

            try {

                // One step is an item plus spacing, in pixels. For example, 148.8dp at density
                // 2.75 is 409.2px.
                val pagerStateSpacing = with(currentDensity) {
                    (itemWidth + itemSpacing).dp.toPx()
                }

                // scrollBy returns the pixels it actually consumed. Scrolling forward and straight
                // back measures the remaining room without moving the carousel.
                val currentScrollState = pagerState.scrollBy(pagerStateSpacing)
                pagerState.scrollBy(-pagerStateSpacing)

                // scroll back to the start once the end of the list is reached
                if (currentScrollState < pagerStateSpacing) {
                    // Less than a full step of room means the end was reached. Scrolling back by
                    // step times item count, for example 409.2px times 5 = 2046px, is enough to
                    // reach the first card.
                    pagerState.animateScrollBy(-1 * (pagerStateSpacing * data.size))
                } else {
                    pagerState.animateScrollBy(pagerStateSpacing)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a key change or leaving composition still stops the
                // loop. Other failures are only logged, and the loop carries on.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }

            // Cleared so the next user drag makes pauseScrolling true again.
            autoScrolling = false
        }
    }

    if (compact) {
        val dpCompactHeight = 205.dp
        val dpCompactWidth = 154.dp

        // The compact placeholder always shows 12 shimmer cards and uses neither data nor onClick.
        val compactState = rememberCarouselState { 4 * 3 }

        HorizontalUncontainedCarousel(
            state = compactState,
            itemWidth = dpCompactWidth,
            itemSpacing = 8.dp,
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(dpCompactHeight),
            content = { WhatsNewBanner() }
        )
    } else {
        // The 16dp content padding matches horizontalPadding, which is already subtracted in
        // itemWidth.
        HorizontalUncontainedCarousel(
            state = pagerState,
            itemWidth = itemWidth.dp,
            modifier = modifier
                .fillMaxWidth()
            ,
            contentPadding = PaddingValues(horizontal = horizontalPadding.dp),
            itemSpacing = 8.dp,
        ) { index ->
            val item = data[index]
            // aspectRatio 0.75 makes each card taller than it is wide, for example 124.8dp wide
            // gives 166.4dp tall.
            item.images.ToComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f)
                    .maskClip(RoundedCornerShape(16.dp))
                    .clickable(
                        onClick = {
                            onClick(item)
                        },
                        role = Role.Button
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}
