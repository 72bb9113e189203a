package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

/**
 * Binds the chosen-pack loading action unless a pack is already loaded, and seeds the
 * preselected subscription plan names and selected add-ons when they are not set yet.
 */
fun bindChosenPackEffects(
    packDetailsViewModel: PackDetailsViewModel,
    chosenPackAutoConsumer: AutoUserActionConsumer<Unit>,
    preselectedSubscriptionPlanNames: List<String>,
    selectedAddOns: List<AddOn>,
    offer: Offer?,
    id: String?
) {
    // Once a pack has loaded, no load action is bound, so calling this again does not refetch. If
    // both offer and id are given, both run: setChosenPack first, then fetchChosenPack. If both
    // are null, the action does nothing.
    if (packDetailsViewModel.chosenPackUiStateFlow.value !is PackUiState.Success) {
        chosenPackAutoConsumer.bindAction {
            offer?.let { packDetailsViewModel.setChosenPack(it) }
            id?.let {
                packDetailsViewModel.fetchChosenPack(it)
            }
        }
    }

    // Values are seeded only while null, so a later user choice is not overwritten on the next
    // call.
    if (packDetailsViewModel.availableAddOns.value == null) {
        packDetailsViewModel.availableAddOns.value = preselectedSubscriptionPlanNames
    }

    if (packDetailsViewModel.selectedAddOns.value == null) {
        packDetailsViewModel.selectedAddOns.value = selectedAddOns
    }
}
