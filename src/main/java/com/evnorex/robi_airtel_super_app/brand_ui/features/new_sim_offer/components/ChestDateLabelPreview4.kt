/*
 * Shows DateLabel in the Compose preview pane with "APR 2025" and ChestState.CLAIM_MISSED.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ChestDateLabelPreview4() {
    DateLabel("APR 2025", ChestState.CLAIM_MISSED)
}
