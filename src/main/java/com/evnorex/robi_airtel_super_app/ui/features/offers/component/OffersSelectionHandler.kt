/*
 * Builds selection callbacks that write into the offers view model. A sort tap advances a
 * three-step cycle on the current selection, and a currency pick replaces the currency value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel

/**
 * Starting from count 0 with no direction, the first tap gives count 1 and ascending true, the
 * next gives count 2 and false, and the third gives count 0 and null. While no current selection
 * exists, the value stays null.
 */
fun sortSelectionHandler(viewModel: OffersViewModel) = { it: NonSubTabTypes.Sort ->
    viewModel.currentOffer.value =
        viewModel.currentOffer.value?.let { curValue ->
            // The sort count cycles 0, 1, 2; returning to 0 clears the sort direction
            val newCount = if (curValue.sortCount < 2) curValue.sortCount + 1 else 0
            curValue.copy(
                sortByPriceAsc = if (newCount == 0) null else !(curValue.sortByPriceAsc ?: false),
                sortCount = newCount
            )
        }
}

fun OffersSelectionHandler(viewModel: OffersViewModel) = { it: Currency ->
    viewModel.currency.value = it
}
