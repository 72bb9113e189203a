/*
 * Composable lambda for a BoxWithConstraints content slot that draws nothing and, through a
 * LaunchedEffect keyed on the scope's maxWidth, writes a constant into the supplied aspect-ratio
 * state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState

class AspectRatioEffectLambda(
    private val aspectRatioState: MutableFloatState
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Re-runs whenever the available width changes and stores a fixed ratio value
        LaunchedEffect(scope.maxWidth) {
            aspectRatioState.floatValue = -111f
        }
    }
}
