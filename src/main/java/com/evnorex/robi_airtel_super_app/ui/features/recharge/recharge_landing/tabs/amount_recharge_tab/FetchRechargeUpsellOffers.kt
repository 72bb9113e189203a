/*
 * Fetches upsell offers based on the last purchased offer and memoizes the items and title in
 * pendingAmountPair, returning that cached pair on later calls.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun AmountRechargeViewModel.fetchRechargeUpsellOffers(): Pair<List<Offer?>, String?> {
	pendingAmountPair?.let { return it }
	// A failed or timed-out lookup still requests offers, with a null id and type.
	val default = try {
		fetchLastPurchasedOffer()
	} catch (e: Exception) {
		null
	}

	val offerResponse = rechargeUpsellOfferRepository.getRechargeUpsellOffers(
		offerId = default?.id?.toString(),
		connectionType = default?.packType,
	)

	val title = offerResponse?.title
	val items = offerResponse?.items?.filterNotNull() ?: emptyList()
	return Pair(items, title).also {
		pendingAmountPair = it
	}
}
