/*
 * Hosts app content with an optional overlay drawn centred above it, fading in and out over 300
 * ms. OverlayWrapper remembers one nullable composable slot, wraps it in an OverlayControllerImpl
 * shared through LocalOverlayController, and shows the overlay whenever the slot is non-null.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/**
 * Defaults to null, so code outside an OverlayWrapper gets no controller.
 */
val LocalOverlayController = compositionLocalOf<OverlayController?> { null }

@Composable
fun OverlayWrapper(
    content: @Composable () -> Unit
) {
    // Remembering both the slot and the controller keeps the controller bound to this same slot
    // across recompositions.
    val state = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    val overlayController = remember { OverlayControllerImpl(state) }

    CompositionLocalProvider(LocalOverlayController provides overlayController) {
        Box(contentAlignment = Alignment.Center) {
            content()

            // Keeps the last shown overlay so it can still be drawn while fading out.
            val lastOverlay = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
            // This copy runs during composition whenever the slot is set, so clearing the slot
            // leaves the old content to draw during the exit fade.
            state.value?.let { lastOverlay.value = it }

            // AnimatedVisibility to handle fade-in and fade-out
            AnimatedVisibility(
                visible = state.value != null,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                lastOverlay.value?.invoke()  // Render the current or last shown overlay content
            }
        }
    }
}
