/*
 * Preview entry that calls packSelectionItem as a selected, enabled item with elevation 12.4,
 * passing a click handler wrapped in remember so the same no-op lambda is kept across
 * recompositions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Preview(showBackground = true)
@Composable
private fun PrevOTTPackSelectionItem() {
    val offer: Offer? = null
    packSelectionItem(
        isSelected = true,
        isEnabled = true,
        offer = offer!!,
        onClick = remember { { } },
        defaultElevation = 12.4f
    )
}
