/*
 * Declares two suspending recharge offer lookups, both with nullable results. Every parameter is
 * nullable, so callers may pass null for any argument.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.upsell.RechargeUpsellOfferResponse

interface RechargeUpsellOfferRepository {
    suspend fun getRechargeUpsellOffers(msisdn: String?, raw: String?): RechargeUpsellOfferResponse?
    suspend fun getRechargeSpecificOffers(offerId: String?, connectionType: String?): RechargeSpecificOfferResponse?
}
