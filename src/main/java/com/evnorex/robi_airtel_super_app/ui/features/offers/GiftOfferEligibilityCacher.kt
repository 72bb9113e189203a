/*
 * Fetches gift offer eligibility from the view model's package repository; a null result passes
 * straight to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftOfferEligibilityResponse

internal suspend fun giftOfferEligibilityCacher(model: OffersViewModel): GiftOfferEligibilityResponse? =
    model.packageRepository.getGiftOfferEligibility()
