/*
 * Starts a recharge: a request with a card token first marks the Google Pay view model available,
 * then goes to getRechargeInitiateResponse.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse

suspend fun RechargeLambda9.invoke(rechargeInitiateRequest: RechargeInitiateRequest) : RechargeInitiateResponse{
    // A null token skips only the availability call; the request is sent either way.
    if(rechargeInitiateRequest.cardToken != null){
        googlePayViewModel.setAvailable()
    }
    return getRechargeInitiateResponse(rechargeInitiateRequest)
}
