/*
 * Auto-advances a Material 3 carousel. After each timer delay, it scrolls by about one item width,
 * taken from the enclosing box's max width, and rewinds to the start when the end is reached. The
 * autoScrolling flag stays true during each scroll.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components.carousal

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.orhanobut.logger.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

private suspend fun autoScrollLoop(
    autoRotation: Boolean,
    autoRotationTimer: Long,
    pauseScrolling: State<Boolean>,
    autoScrolling: MutableState<Boolean>,
    density: Density,
    scope: BoxWithConstraintsScope,
    state: CarouselState,
    data: List<CarousalItem>
) {
    // The pause flag is read only once, on entry, so pausing later does not stop a running loop.
    if (pauseScrolling.value) return
    while (autoRotation) {
        delay(autoRotationTimer)

        autoScrolling.value = true

        try {
            // For example, a maxWidth of 400dp gives 400 * 0.78 + 8 = 320dp, which is then turned
            // into pixels using the current density.
            val scrollDistance = with(density) {
                (scope.maxWidth * 0.78f + 8.dp).toPx()
            }

            val consumed =
                state.scrollBy(scrollDistance)

            if (consumed < scrollDistance) {
                // Could not advance a full item, so jump back to the start
                state.scrollBy(-(scrollDistance * data.size))

            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, while any other failure is logged
            // and the loop continues.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
        autoScrolling.value = false
    }
}
