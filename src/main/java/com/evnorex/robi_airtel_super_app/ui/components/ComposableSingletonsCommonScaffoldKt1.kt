/*
 * An empty composable lambda; calling it emits no UI and has no effects.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonScaffoldKt1 {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {}
}
