/*
 * Implements the recharge offer lookups as one injected singleton. Each method passes its
 * arguments unchanged to RechargeUpsellOfferService and returns only the data field of the
 * service's reply.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.upsell.RechargeUpsellOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RechargeUpsellOfferRepositoryImpl @Inject constructor(
    private val rechargeUpsellOfferService: RechargeUpsellOfferService
) : RechargeUpsellOfferRepository {

    override suspend fun getRechargeUpsellOffers(
        msisdn: String?,
        raw: String?
    ): RechargeUpsellOfferResponse? {
        // If the service returns null, the ?. makes the result null; otherwise the data field is
        // returned, and it may be null itself.
        return rechargeUpsellOfferService.getRechargeUpsellOffers(msisdn, raw)?.data
    }

    override suspend fun getRechargeSpecificOffers(
        offerId: String?,
        connectionType: String?
    ): RechargeSpecificOfferResponse? {
        // Follows the same unwrapping as above, so callers cannot tell a null reply from a reply
        // whose data is null.
        return rechargeUpsellOfferService.getRechargeSpecificOffers(offerId, connectionType)?.data
    }
}
