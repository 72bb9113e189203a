/*
 * Shows banner images from data in a horizontal uncontained carousel, and each banner passes its
 * CarousalItem to onClick when tapped. When autoRotation is true, a coroutine waits
 * autoRotationTimer ms and then animates one step forward and back as a probe. It then either
 * jumps one step ahead or scrolls back by the whole list to wrap. autoScrolling marks these
 * programmatic scrolls, so pauseScrolling turns true only for user drags. Because pauseScrolling
 * is a key of the effect, a drag stops the loop, and the end of the drag starts it again with a
 * fresh delay.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarousalCard(
    modifier: Modifier = Modifier,
    autoRotation: Boolean = true,
    autoRotationTimer: Long = 3000L,
    enabled: Boolean = false,
    data: ImmutableList<CarousalItem>,
    onClick: (CarousalItem) -> Unit
) {
    // When data changes, the remembered state is dropped and a new one is built, so the item count
    // and scroll position follow the new list.
    val state =
        key(data) {
            rememberCarouselState {
                data.value.size
            }
        }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // A 360dp screen gives (360 - 48) / 2.5 = 124.8dp, so about two and a half items show at once.
    val itemWidth = ((configuration.screenWidthDp - 48) / 2.5f).dp
    var autoScrolling by remember { mutableStateOf(false) }
    // This is rebuilt whenever autoScrolling flips, so the loop's own animations never count as a
    // pause.
    val pauseScrolling by remember(state, autoScrolling) {
        derivedStateOf {
            state.isScrollInProgress && !autoScrolling
        }
    }
    LaunchedEffect(key1 = autoRotation, key2 = pauseScrolling) {
        // While paused, the effect ends at once and the loop stays stopped until the key changes
        // again.
        if (pauseScrolling) return@LaunchedEffect
        while (autoRotation) {
            delay(autoRotationTimer)
            autoScrolling = true
            try {
                // One step is the item width plus the 8dp spacing; 124.8dp + 8dp at density 2 is 265.6px.
                val full = with(density) { (itemWidth + 8.dp).toPx() }
                // Probe a full step forward and back, then either advance or wrap to the start
                val res = state.animateScrollBy(full)
                state.animateScrollBy(-full)
                // res is the distance actually scrolled, and less than a full step means the end
                // was reached. With 10 items at 265.6px per step, the wrap scrolls -2656px at
                // once, which the state clamps at the first item.
                if (res < full) {
                    state.scrollBy(-(full * data.value.size))
                } else state.scrollBy(full)
            } catch (e: Exception) {
                // Cancellation is rethrown so that key changes or leaving composition stop the
                // loop, while other errors are logged and the loop goes on.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
            // This is cleared after every step, also after a logged error, so a drag during the
            // next delay pauses the loop.
            autoScrolling = false
        }
    }

    HorizontalUncontainedCarousel(
        state = state,
        itemWidth = itemWidth,
        modifier = modifier.fillMaxWidth(),
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) { i ->
        val item = data.value.getOrNull(i)
        val banner = item?.banner
        // An item with no banner leaves its slot empty.
        if (item != null && banner != null) {
            banner.ToComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f)
                    .maskClip(RoundedCornerShape(16.dp))
                    .clickable(role = Role.Button) {
                        onClick(item)
                    },
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
