/*
 * Shows the roaming balance chip section for the currently selected pack, reading the state's
 * value so the chips follow selection changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.RoamingBalanceChipSection

@Composable
internal fun RoamingActiveBalanceSection(selectedPack: State<Offer?>) {
    RoamingBalanceChipSection(offer = selectedPack.value)
}
