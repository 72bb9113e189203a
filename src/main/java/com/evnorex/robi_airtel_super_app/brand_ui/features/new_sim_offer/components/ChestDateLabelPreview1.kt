/*
 * Shows DateLabel in the Compose preview pane with "JAN 2025" and ChestState.LOCKED.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ChestDateLabelPreview1() {
    DateLabel("JAN 2025", ChestState.LOCKED)
}
