/*
 * Declares a private composable invoke operator whose body renders nothing.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.runtime.Composable

private class NoneClaimedPreviewContent {
    @Composable
    operator fun invoke() {

    }

}
