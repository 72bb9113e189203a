/*
 * Declares the value-added service operations of the data layer: checking eligibility, listing
 * active and available services, reading a service's details and offer, subscribing and
 * unsubscribing, and reading or updating a service's status. Subscribing and the invoice status
 * check both yield VasSubscribeInitiateResponse, so one type describes a subscription from its
 * start to the gateway result. Services are picked by service_id, and the subscription status by
 * msisdn.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasServiceStatusBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasActivateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasManageResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse

/**
 * Every operation suspends and returns the response's data, or null. The status check and the status update
 * both take a VasServiceStatusBody.
 */
interface VasRepository {
	/**
	 * Takes its filter as one nullable string rather than a map. The status check and the status
	 * update return Any?, so callers must cast their results themselves.
	 */
	suspend fun checkVasEligibility(params: String?): VasDetails?
	suspend fun checkVasServiceStatus(body: VasServiceStatusBody): Any?
	suspend fun getActiveVasServices(): ItemListResponse<VasUnsubscribeReason>?
	suspend fun getVasDetails(service_id: String): VasItem?
	suspend fun getVasOffer(service_id: String): VasManageResponse?
	suspend fun getVasServices(): VasUnsubscribeSuccessResponse?
	suspend fun getVasSubscriptionStatus(msisdn: String): VasActivateResponse?
	suspend fun subscribeVas(body: VasSubscribeRequest): VasSubscribeInitiateResponse?
	suspend fun unsubscribeVas(body: VasUnSubscribeRequest): VasUnsubscribeSuccessResponse?
	suspend fun updateVasServiceStatus(body: VasServiceStatusBody): Any?
	/** The state of a subscription paid through a gateway, by its invoice. */
	suspend fun checkSubscriptionStatus(invoiceId: String?): VasSubscribeInitiateResponse?
}
