/*
 * Holds a shared composable lambda that draws no progress content, whatever flag it receives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRoamingV2OfferClickListenerKt {
    // Draws nothing over the progress container
    @JvmField
    val emptyProgressContent: @Composable BoxScope.(Boolean) -> Unit = { _ -> }
}
