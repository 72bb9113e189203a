package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.evnorex.robi_airtel_super_app.ui.components.packdetails.OfferClickAction

@Composable
internal fun PackDetailsBoxContent3.invoke(boxScope: BoxScope) {
    boxScope.apply {
                // With packs selected, show the chosen add-ons card; its click action is
                // remembered per onSelect and offer to keep it stable.
                if(hasPacks) {
                    SelectedAddonsCard(
                        packs = packs,
                        viewModel = viewModel,
                        addons = addons,
                        onClick = remember(onSelect, offer) { OfferClickAction(onSelect, offer, 5) }
                    )
                }else {
                    // With no packs yet, show the tap-to-add prompt.
                    TapToAddAddonsSection(onAddClick = onSelect, offer = offer)
                }
            }
}
