/*
 * Holds either an offer to show, with its popup response, or a claimed offer, with the claim
 * response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign

import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse

sealed interface PopUpState {
    data class Offer(val data: HomePopUpResponse): PopUpState
    data class OfferClaimed(val data: CampaignOfferClaimResponse): PopUpState
}
