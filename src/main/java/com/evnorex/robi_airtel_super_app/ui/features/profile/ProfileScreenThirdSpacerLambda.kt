/*
 * Lazy-list item content that emits an empty 16 dp square spacer, matching the first spacer's gap
 * between profile items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ProfileScreenThirdSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(16.dp))
}
