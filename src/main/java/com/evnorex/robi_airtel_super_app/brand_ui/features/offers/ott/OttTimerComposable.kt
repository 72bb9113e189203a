/*
 * Places the shared remaining-time row for a pack at the top centre of whatever area the caller's
 * modifier defines.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.offers.ott

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.RemainingTimeRow
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData

@Composable
fun OttTimer(
    modifier: Modifier,
    packData: PackData
) {
    // The caller's modifier decides size and placement; TopCenter only aligns the row inside that
    // area.
    Box(
        modifier = modifier, contentAlignment = Alignment.TopCenter
    ) {
        RemainingTimeRow(packData = packData)
    }
}
