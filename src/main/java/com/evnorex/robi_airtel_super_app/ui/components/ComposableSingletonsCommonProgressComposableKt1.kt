/*
 * A single shared lambda that only calls CommonProgressComposable with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonProgressComposableKt1 {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { ->
        CommonProgressComposable()
    }
}
