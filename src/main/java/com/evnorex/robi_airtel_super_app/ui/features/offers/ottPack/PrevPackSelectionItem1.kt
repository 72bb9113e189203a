/*
 * Preview that renders packSelectionItem as a selected, enabled card for an Offer built with only
 * topTag set. Every other field keeps its constructor default, and the click handler is a
 * remembered no-op lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Preview(showBackground = true)
@Composable
private fun PrevPackSelectionItem() {
    val offer = Offer(
        topTag = "Top Tag"
    )
    packSelectionItem(
        isSelected = true,
        isEnabled = true,
        offer = offer,
        onClick = remember { {  } },
        defaultElevation = 12.4f
    )
}
