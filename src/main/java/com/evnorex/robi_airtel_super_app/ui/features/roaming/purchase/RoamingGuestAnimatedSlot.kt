/*
 * Holds a composable content lambda with an AnimatedVisibilityScope receiver, kept as one shared
 * internal value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal val RoamingGuestAnimatedSlot: @Composable AnimatedVisibilityScope.() -> Unit = {
    throw NullPointerException()
}
