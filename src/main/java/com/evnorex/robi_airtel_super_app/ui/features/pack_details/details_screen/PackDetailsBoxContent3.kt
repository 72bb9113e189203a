package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel

@Composable
fun PackDetailsAddonsSection(
    addons: List<PackItemUIModel>,
    viewModel: PackDetailsViewModel,
    freeSubscriptions: List<PackItemUIModel>,
    offer: Offer?,
    onSelect: (Offer?) -> Unit
) {
                // With add-ons chosen, show the chosen add-ons card; its click action is
                // remembered per onSelect and offer to keep it stable.
                if (addons.isNotEmpty()) {
                    SelectedAddonsCard(
                        addons = addons,
                        viewModel = viewModel,
                        freeSubscriptions = freeSubscriptions,
                        onClick = remember(onSelect, offer) { { onSelect(offer) } }
                    )
                } else {
                    // With no add-ons yet, show the tap-to-add prompt.
                    TapToAddAddonsSection(onAddClick = onSelect, offer = offer)
                }
}
