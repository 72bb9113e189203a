/*
 * Loads recharge-specific offers based on the last purchased offer, publishes the response through
 * suggestedOffersSource and keeps only the items the response lists as defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse

suspend fun AmountRechargeViewModel.fetchRechargeSpecificOffers(): RechargeSpecificOfferResponse? {

	// A non-null cached response skips the lookup and the repository call.
	suggestedOffersSource.value?.let { return it }

	val offer = try {
		fetchLastPurchasedOffer()
	} catch (e: Exception) {
		null
	}

	val offerResponse = rechargeUpsellOfferRepository.getRechargeSpecificOffers(
		offerId = offer?.id?.toString(),
		connectionType = offer?.packType,
	)

	// For example "12, 34" gives {"12","34"}; a null response or id list gives an empty set, so no
	// items survive.
	val offerIds = offerResponse?.defaultOffersId?.split(",")?.map { it.trim() }?.toHashSet() ?: emptySet()

	latestSuggestedOffers = offerResponse?.items
		?.filter { it?.id?.toString() in offerIds }
		?.filterNotNull() ?: emptyList()

	suggestedOffersSource.emit(offerResponse)

	return offerResponse
}
