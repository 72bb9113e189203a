/*
 * Holds shared composable lambdas for the buying-for card: the row content, and the surface
 * content that wraps that row inside a Surface.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBuyingForCardKt {
    @JvmField
    val buyingForCardRowLambda: @Composable () -> Unit = ComposableSingletonsBuyingForCardKt2.INSTANCE

    @JvmField
    val buyingForCardSurfaceLambda: @Composable BoxScope.() -> Unit = ComposableSingletonsBuyingForCardKt3.INSTANCE
}
