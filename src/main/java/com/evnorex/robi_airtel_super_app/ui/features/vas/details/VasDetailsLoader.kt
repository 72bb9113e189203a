package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal suspend fun loadVasDetails(
    vasDetailsViewModel: VasDetailsViewModel,
    vasItemFromPrev: VasItem?,
    vasDetailsAutoConsumer: AutoUserActionConsumer<Unit>,
    vasId: String,
) {
    // If an item is already present, skip loading so a re-entry does not emit again or repeat the
    // request.
    if (vasDetailsViewModel.vasItemFlow.value != null) return

    // if the vasItem is passed from the previous screen, emit it to the flow
    if (vasItemFromPrev != null) {
        // Emit the passed item first so the screen has content while the fetched details load.
        vasDetailsViewModel.mutableVasItemFlow.emit(vasItemFromPrev)
    }

    // load the vas details through the auto consumer
    vasDetailsAutoConsumer.consume {
        vasDetailsViewModel.getVasLandingResponse(vasId)
    }
}
