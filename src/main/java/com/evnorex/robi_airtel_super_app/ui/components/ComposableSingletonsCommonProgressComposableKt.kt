/*
 * Exposes the progress lambda from ComposableSingletonsCommonProgressComposableKt1 as one shared
 * field for callers.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonProgressComposableKt {
    @JvmField
    val progressLambda: @Composable () -> Unit = ComposableSingletonsCommonProgressComposableKt1.INSTANCE
}
