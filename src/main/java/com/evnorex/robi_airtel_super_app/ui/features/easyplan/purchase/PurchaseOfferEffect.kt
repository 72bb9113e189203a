/*
 * Selects the given offer on the easy plan view model, and leaves the current selection unchanged
 * when the offer is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

private suspend fun purchaseOfferEffect(
    purchaseOffer: Offer?,
    easyPlanViewModel: EasyPlanViewModel
) {
    purchaseOffer?.let {
        easyPlanViewModel.selectOffer(it)
    }
}
