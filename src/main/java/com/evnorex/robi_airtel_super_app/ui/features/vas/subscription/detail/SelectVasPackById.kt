package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

/**
 * Selects the pack whose id equals packId as a number and clears the selected option. With no
 * match, the current selection stays unchanged.
 */
suspend fun selectVasPackById(
    packId: String?,
    viewModel: VasSubscriptionDetailsViewModel,
    vasDetails: State<VasDetails?>
){
    logMessage(packId, tag = "PackID")
    if (vasDetails.value != null) {
        val selectedPack =
            viewModel.vasDetails.value?.vasPacks?.find { it?.id == packId?.toIntOrNull() }
        if (selectedPack != null) {
            viewModel.selectedPackState.value = selectedPack
            viewModel.selectedOptionState.value = null
        }
    }
}
