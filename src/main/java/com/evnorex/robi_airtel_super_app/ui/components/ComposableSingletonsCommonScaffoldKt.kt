/*
 * Gathers the CommonScaffold lambdas into one object: two empty slots, the numbered item cell and
 * the LazyRow list. The list reads commonScaffoldItemLambda, and
 * ComposableSingletonsCommonScaffoldKt5 passes commonScaffoldListLambda as the scaffold content.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCommonScaffoldKt {
    @JvmField
    val commonScaffoldLambda1: @Composable () -> Unit = ComposableSingletonsCommonScaffoldKt1.INSTANCE

    @JvmField
    val commonScaffoldLambda2: @Composable () -> Unit = ComposableSingletonsCommonScaffoldKt2.INSTANCE

    @JvmField
    val commonScaffoldItemLambda: @Composable LazyItemScope.(Int) -> Unit = ComposableSingletonsCommonScaffoldKt3.INSTANCE

    @JvmField
    val commonScaffoldListLambda: @Composable (Modifier) -> Unit = ComposableSingletonsCommonScaffoldKt4.INSTANCE
}
