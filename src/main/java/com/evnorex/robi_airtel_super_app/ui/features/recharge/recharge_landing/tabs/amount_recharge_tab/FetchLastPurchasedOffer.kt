package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Throws TimeoutCancellationException if nothing arrives within 2 s; callers catch it and treat it
 * as no offer.
 */
internal suspend fun AmountRechargeViewModel.fetchLastPurchasedOffer(): Offer? {
	return withTimeout(2000) { // safety timeout to avoid infinite suspend
		lastPurchasedOfferFlow.first() // wait until value arrives
	}
}
