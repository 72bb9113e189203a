package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasServiceStatusBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest

/**
 * Every operation suspends and declares no return value. The status check and the status update
 * both take a VasServiceStatusBody.
 */
interface VasRepository {
	suspend fun checkVasEligibility(params: String)
	suspend fun checkVasServiceStatus(body: VasServiceStatusBody)
	suspend fun getActiveVasServices()
	suspend fun getVasDetails(service_id: String)
	suspend fun getVasOffer(service_id: String)
	suspend fun getVasServices()
	/**
	 * Looked up by msisdn rather than by service id.
	 */
	suspend fun getVasSubscriptionStatus(msisdn: String)
	suspend fun subscribeVas(body: VasSubscribeRequest)
	suspend fun unsubscribeVas(body: VasUnSubscribeRequest)
	suspend fun updateVasServiceStatus(body: VasServiceStatusBody)
}
