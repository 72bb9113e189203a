/*
 * Shows a CommonScaffold titled from R.string.my_locations. Its content is the shared LazyRow
 * lambda, which receives the Modifier that CommonScaffold provides.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R

internal object ComposableSingletonsCommonScaffoldKt5 {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { ->
        CommonScaffold(
            title = stringResource(R.string.my_locations),
            content = ComposableSingletonsCommonScaffoldKt.commonScaffoldListLambda,
        )
    }
}
