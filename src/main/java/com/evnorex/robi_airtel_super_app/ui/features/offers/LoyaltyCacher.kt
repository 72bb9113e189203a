/*
 * Loads the loyalty and coin response from the profile repository, then waits one second before
 * returning it, even when it is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse
import kotlinx.coroutines.delay

internal suspend fun loyaltyCacher(model: OffersViewModel): LoyaltyAndCoinResponse? =
    model.profileRepository
        .getLoyaltyAndCoin()
        .also { delay(1000) }
