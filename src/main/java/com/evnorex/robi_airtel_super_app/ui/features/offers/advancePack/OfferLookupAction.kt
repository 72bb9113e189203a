/*
 * Acts as a no-argument callback that finds the first list item whose packId equals the currently
 * selected id and hands it to onOfferFound.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class OfferLookupAction(
    private val onOfferFound: ((Offer) -> Unit)?,
    private val listResponse: AdvancePackListResponse,
    private val selectedPackId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing without a callback, without items or without a match, and a null selection
        // matches an item whose packId is null.
        if (onOfferFound == null) return
        val items = listResponse.items ?: return
        val packId = selectedPackId.value
        items.firstOrNull { it?.packId == packId }
            ?.let { onOfferFound(it) }
    }
}
