/*
 * A composable lambda whose body only evaluates Unit, so it draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonScaffoldKt2 {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { ->
        Unit
    }
}
