/*
 * Renders a horizontal multi-browse carousel of offer items and, when enabled, advances it one
 * item per timer tick. A single LaunchedEffect drives the rotation by scrolling the shared
 * carousel state by one item width plus spacing, and jumps back to the start when a scroll falls
 * short. The autoScrolling flag marks the loop's own scrolls, so only other scrolling sets
 * pauseScrolling, which relaunches the effect and halts rotation meanwhile. In single-item mode a
 * separate twelve-item carousel of placeholder text is shown instead, while the rotation loop
 * still acts on the main state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.ui.components.GlassMorphicPlayButton
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrendingOfferBanner(
    modifier: Modifier = Modifier,
    singleItemMode: Boolean,
    data: List<JustForYouItem>,
    autoRotation: Boolean,
    autoRotationTimer: Long = 5000L, // time per item
    onClick: (JustForYouItem?) -> Unit
) {
    // The count lambda reads data.size on demand, so the carousel follows the current list length.
    val carouselState = rememberCarouselState(itemCount = {data.size})
    val density = LocalDensity.current

    var autoScrolling by remember { mutableStateOf(false) }
    // True only for a scroll the rotation loop did not start, such as a user drag; keying on
    // autoScrolling rebuilds the derived state whenever the flag flips.
    val pauseScrolling by remember(carouselState, autoScrolling) { derivedStateOf { carouselState.isScrollInProgress && !autoScrolling } }

    BoxWithConstraints {

        // Any change of either key cancels the running loop and starts a new one, so a drag stops
        // rotation and its end restarts the full delay.
        LaunchedEffect(autoRotation, pauseScrolling) {
            if (pauseScrolling) return@LaunchedEffect
                while (autoRotation) {
                    delay(autoRotationTimer)
                    // Mirrors the default branch's preferredItemWidth plus itemSpacing; for a
                    // 360dp width this is 360 × 0.78 + 8 = 288.8dp, converted to pixels at the
                    // current density.
                    val itemMovingSize = with(density) { (maxWidth * 0.78f + 8.dp).toPx() } // item width plus 8dp item spacing
                    autoScrolling = true
                    try {
                        // scrollBy returns the pixels actually consumed, so a shortfall means the
                        // end of the content stopped the scroll.
                        val scrolled = carouselState.scrollBy(itemMovingSize)
                        val remaining = itemMovingSize - scrolled

                        // end of the list reached: jump back to the first item
                        if (remaining > 0f) {
                            // Scrolling back by one step per item covers at least the whole
                            // travelled distance, landing on the first item.
                            carouselState.scrollBy(-(itemMovingSize * data.size))
                        }
                    } catch (e : Exception) {
                        // Cancellation must propagate so the effect can stop when its keys change
                        // or it leaves composition; other failures are logged and the loop carries
                        // on.
                        if (e is  CancellationException) throw e
                        Logger.t("SAFELY_HANDLED").d(e)
                    }
                    autoScrolling = false
                }
        }

        if (singleItemMode) {
            // The count is fixed at 12 and ignores data.
            val singleItemCarouselState =  rememberCarouselState(itemCount = {12})
            val carouselSize = maxWidth * 0.80f
            val height = 205.dp

            HorizontalMultiBrowseCarousel(
                state = singleItemCarouselState,
                preferredItemWidth = carouselSize,
                itemSpacing = 8.dp,
                minSmallItemWidth = 10.dp,
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(1f)
                    .height(height),
            ) {
            // Each page shows only its index as placeholder text.
            Box(modifier = Modifier
                .fillMaxWidth(1f),
                contentAlignment = Alignment.Center) {

                Text(
                    text = "Fluffy image $it",
                    fontSize = 24.sp,
                    color = Color.Black,
                )
                }
            }
        }
        else {
            val carouselSize = maxWidth * 0.78f
            // Limits the small peeking side items to 15% of the available width.
            val strokeWidth = maxWidth * 0.15f

            HorizontalMultiBrowseCarousel(
                state = carouselState,
                preferredItemWidth = carouselSize,
                itemSpacing = 8.dp,
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(1f),
                maxSmallItemWidth = strokeWidth,
            ) {
                Box {
                    // getOrNull yields null for an index past the list, in which case no image and
                    // no click target are drawn.
                    val item = data.getOrNull(it)
                    val images = item?.images

                    images?.ToComposable(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .aspectRatio(2f/1f)
                            .maskClip(RoundedCornerShape(28.dp))
                            .background(outlineColor(), RectangleShape)
                            .clickable(role = Role.Button) {
                                onClick(item)
                            },
                        contentScale = ContentScale.Crop
                    )

                    //Play button
                    val isVideo = item?.type == ContentType.VIDEO
                    // Declared after the image, so the Box draws the play button on top of it.
                    if (isVideo) {
                        GlassMorphicPlayButton()
                    }
                }
            }
        }

    }

}
