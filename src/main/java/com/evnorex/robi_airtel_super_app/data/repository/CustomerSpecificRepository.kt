/*
 * Declares the contract for claiming a campaign offer and for fetching the home-screen pop-up.
 * Both calls suspend and may return null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.campaign.ClaimCampaignOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
interface CustomerSpecificRepository {
    /**
     * `campaignId` is required, while coordinates are optional. Callers must handle a null
     * response.
     */
    suspend fun claimCampaignOffer(campaignId: Int, lat: Double?, lon: Double?): CampaignOfferClaimResponse?
    suspend fun getPopUpInfo(flag: Boolean,lat:Double?,lon:Double?): HomePopUpResponse?
}
