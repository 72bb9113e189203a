/*
 * Supplies a BoxScope content lambda that takes a Boolean, ignores it, and draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCenterProgressContainerKt1 {
    @JvmField
    val lambda: @Composable BoxScope.(Boolean) -> Unit = { _ -> }
}
