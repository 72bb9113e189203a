/*
 * Lazy-list item content that emits an empty 32 dp square spacer, twice the gap of the first and
 * third spacers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ProfileScreenSecondSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(32.dp))
}
