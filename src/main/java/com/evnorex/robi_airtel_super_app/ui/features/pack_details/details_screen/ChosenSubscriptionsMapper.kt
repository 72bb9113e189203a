/*
 * Turns chosen subscription names into the matching free subscription items of the first loaded
 * pack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions

/**
 * Resolves selected subscription names to full free subscription items.
 */
private class ChosenSubscriptionsMapper {
    operator fun invoke(
        packs: PackUiState,
        chosenSubscriptions: List<String>?
    ): List<OfferFreeSubscriptions.FreeSubItem>? {
        // No selection, or a state other than Success, returns null rather than an empty list.
        if (chosenSubscriptions.isNullOrEmpty() || packs !is PackUiState.Success) return null
        val offer = packs.packs.firstOrNull()
        val items = offer?.freeSubscriptions?.items
        // Keyed by planName; if two items share a name, associateBy keeps the last one.
        val subIdMap: Map<String?, OfferFreeSubscriptions.FreeSubItem>? =
            items?.associateBy { it?.planName }
        // Names with no match are dropped, so choosing [a, x] when only a exists gives just a's
        // item.
        return chosenSubscriptions.mapNotNull { id -> subIdMap?.get(id) }
    }
}
