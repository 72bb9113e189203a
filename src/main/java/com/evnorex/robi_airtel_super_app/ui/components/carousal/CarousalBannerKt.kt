/*
 * Shows banner items in a horizontal Material 3 multi-browse carousel that advances itself on a
 * timer and reports which item is shown at near-full width. The carousel state is keyed to the
 * item list. A LaunchedEffect loop scrolls one item width plus spacing per interval and jumps back
 * to the start when a scroll comes up short. The loop stops while the user drags. Each item slot
 * compares its measured width with a threshold to update a shared index, which an effect forwards
 * to onCurrentItemUpdate. While showPlaceholder is true, a fixed carousel of empty boxes replaces
 * the real one.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.ui.components.GlassMorphicPlayButton
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarousalBanner(
    items: ImmutableList<CarousalItem>,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = false,
    autoRotate: Boolean,
    autoRotationTimer: Long = 5000L,
    onCurrentItemUpdate: (Int) -> Unit = {},
    onClick: (CarousalItem) -> Unit
) {
    // A new list instance creates a fresh state, so the scroll position resets and the item count
    // lambda reads the new list.
    val state = key(items) { rememberCarouselState { items.value.size } }
    val density = LocalDensity.current
    // Shared by every item slot; -1 means no item has yet been counted as visible.
    var currentVisibleItemIndex = remember { mutableIntStateOf(-1) }

    var autoScrolling by remember { mutableStateOf(false) }
    // True only for a scroll that the auto-rotation loop did not start, such as a user drag. The
    // autoScrolling key rebuilds this derived state whenever the flag flips.
    val pauseScrolling = remember(autoScrolling, state) {
        derivedStateOf { state.isScrollInProgress && !autoScrolling }
    }


    BoxWithConstraints(modifier = Modifier.padding(horizontal = 16.dp)) {




        // A drag changes pauseScrolling.value, which restarts this effect and cancels any pending
        // delay. When the drag ends, the effect restarts with a full delay before the next step.
        LaunchedEffect(autoRotate, pauseScrolling.value) {

            if (pauseScrolling.value) return@LaunchedEffect

            // autoRotate is an effect key, so toggling it relaunches the loop rather than relying
            // on this captured value.
            while (autoRotate) {
                delay(autoRotationTimer)

                autoScrolling = true

                try {
                    // One preferred item width plus itemSpacing, for example 360dp wide gives
                    // 298.8dp + 8dp = 306.8dp, converted to pixels.
                    val pixelsToScroll = with(density) { (maxWidth * 0.83f + 8.dp).toPx() }
                    // animateScrollBy returns the pixels actually consumed, which fall short at
                    // the end of the content.
                    val targetValue = state.animateScrollBy(pixelsToScroll)

                    // Could not scroll a full item, so the end is reached: go back to the start
                    if (targetValue < pixelsToScroll) {
                        // Scrolls back by item count × step, for example 5 × 306.8dp, which is at
                        // least the content length, so scrolling stops at the first item.
                        state.animateScrollBy(-(pixelsToScroll * items.value.size))
                    }

                } catch (e: Exception) {
                    // Cancellation is rethrown so the effect can stop or restart. Other failures
                    // are logged and the loop continues.
                    if (e is CancellationException) {
                        throw e
                    }
                    Logger.t("SAFELY_HANDLED").d(e)
                }

                autoScrolling = false

            }
        }



        if (showPlaceholder) {
            // Twelve empty 205dp-high slots fill the space while real items are unavailable.
            val carouselStatePlaceholder = rememberCarouselState { 12 }
            HorizontalMultiBrowseCarousel(
                state = carouselStatePlaceholder,
                preferredItemWidth = maxWidth * 0.83f,
                modifier = modifier.fillMaxWidth().height(205.dp),
                itemSpacing = 8.dp,
                minSmallItemWidth = maxWidth * 0.14f
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }
        } else {

            HorizontalMultiBrowseCarousel(
                state = state,
                preferredItemWidth = maxWidth * 0.83f,
                modifier = modifier.fillMaxWidth(),
                itemSpacing = 8.dp,
                maxSmallItemWidth = maxWidth * 0.14f
            ) { itemIndex ->
                val item = items.value.getOrNull(itemIndex)

                // An item counts as the visible one once it is shown at nearly full width
                val smallItemThreshold = density.run { (maxWidth * 0.83f).toPx() * 0.95f }

                // Runs in each composed slot whenever the shared index changes.
                LaunchedEffect(currentVisibleItemIndex.value) {
                    onCurrentItemUpdate.invoke(currentVisibleItemIndex.value)
                }

                // The slot's current main-axis size in pixels, which shrinks as the item moves
                // toward the small positions.
                val sizeInfo = carouselItemInfo.size
                // At 360dp and density 3, the threshold is 896.4px × 0.95 ≈ 851.6px, so only a
                // nearly full-size item becomes the current one.
                if (sizeInfo >= smallItemThreshold && itemIndex != currentVisibleItemIndex.value) {
                    currentVisibleItemIndex.value = itemIndex
                }
                Box(contentAlignment = Alignment.Center) {

                    item?.let {
                        // When the banner is null, nothing is drawn for the image, yet the play
                        // button below can still appear.
                        it.banner?.ToComposable(
                            modifier = Modifier.fillMaxWidth().aspectRatio(2f)
                                .maskClip(RoundedCornerShape(28.dp)).background(
                                    outlineColor(), RectangleShape
                                ).clickable(role = Role.Button) {
                                    onClick.invoke(
                                        it
                                    )
                                },
                            contentScale = ContentScale.Crop
                        )
                    }


                    if (item?.contentType == ContentType.VIDEO)
                        GlassMorphicPlayButton()
                }
            }
        }

    }


}
