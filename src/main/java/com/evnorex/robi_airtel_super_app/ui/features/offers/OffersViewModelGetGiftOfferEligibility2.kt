/*
 * Gets the result from giftOfferEligibilityCacher and emits it into lastPurchasedOffer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

suspend fun OffersViewModel.getGiftOfferEligibility() {
    val data = giftOfferEligibilityCacher(this)
    lastPurchasedOffer.emit(data)
}
