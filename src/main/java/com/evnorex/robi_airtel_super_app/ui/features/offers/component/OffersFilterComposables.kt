/*
 * Provides a parameterless composable that shows a full-width FilterShimmerRow, passing true as
 * its second argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val filterLambda: @Composable () -> Unit = {
    FilterShimmerRow(Modifier.fillMaxWidth(), true)
}
