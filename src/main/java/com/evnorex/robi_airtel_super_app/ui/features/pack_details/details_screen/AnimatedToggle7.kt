/*
 * Draws a ToggleRow from the receiver's expanded flag and onToggle callback, run with the given
 * AnimatedVisibilityScope as receiver.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
internal fun AnimatedToggle7.invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    with(animatedVisibilityScope) {
        ToggleRow(expanded = expanded, onToggle = onToggle)
    }
}
