/*
 * Implements the customer-specific repository by forwarding campaign-offer claims and home pop-up
 * lookups to CustomerSpecificApiService and returning only the data of each response, or null when
 * that data is null. The pop-up lookup also reads PreferenceStorage to decide whether to ask for
 * an app-update pop-up, and after such a request it calls updateLastAppVersion.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.campaign.ClaimCampaignOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class CustomerSpecificRepositoryImpl(
    val apiService: CustomerSpecificApiService,
    val preferenceStorage: PreferenceStorage,
) : CustomerSpecificRepository {

    override suspend fun claimCampaignOffer(campaignId: Int, lat: Double?, lon: Double?): CampaignOfferClaimResponse? {
        return apiService.claimCampaignOffer(ClaimCampaignOfferRequest(campaignId, lat, lon)).data
    }

    override suspend fun getPopUpInfo(flag: Boolean,lat:Double?,lon:Double?): HomePopUpResponse? {
        var updateType: String? = null

        // updateType becomes "appUpdate" only when a stored access token exists and the first
        // value of isAppUpdatedFlow is true. first() suspends until that flow emits.
        if(preferenceStorage.getLoginResponse()?.token?.accessToken!=null &&
            preferenceStorage.isAppUpdatedFlow.first()) updateType="appUpdate"
        // A true flag is sent as 1 and a false one as null.
        val data = apiService.getPopUpInfo(if(flag) 1 else null,updateType,lat,lon).data
        // This runs only after the request returns, so a request that throws leaves the stored
        // version untouched.
        if(updateType=="appUpdate") preferenceStorage.updateLastAppVersion()
        return data
    }
}
