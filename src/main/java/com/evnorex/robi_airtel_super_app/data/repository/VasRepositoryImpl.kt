/*
 * Return types are inferred from the service's payload types, so changing a DTO in VasApiService
 * also changes this class's signatures. A null envelope yields null, the same as an envelope with
 * null data, so callers cannot tell the two apart.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasServiceStatusBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import javax.inject.Singleton

/** Every method forwards to the service and returns only the response's data field. */
@Singleton
class VasRepositoryImpl(private val apiService: VasApiService) : VasRepository {

    /**
     * params is sent as the key query parameter and is dropped when null.
     */
    override suspend fun checkVasEligibility(params: String?) = apiService.checkVasEligibility(params)?.data

    override suspend fun checkVasServiceStatus(body: VasServiceStatusBody) = apiService.checkVasServiceStatus(body)?.data

    override suspend fun getActiveVasServices() = apiService.getActiveVasServices()?.data

    override suspend fun getVasDetails(service_id: String) = apiService.getVasDetails(service_id)?.data

    /**
     * service_id is sent as the query parameter of the manage endpoint, not as a path segment as
     * in getVasDetails.
     */
    override suspend fun getVasOffer(service_id: String) = apiService.getVasOffer(service_id)?.data

    override suspend fun getVasServices() = apiService.getVasServices()?.data

    /**
     * msisdn is non-null here even though the service accepts null, so the parameter is always
     * sent.
     */
    override suspend fun getVasSubscriptionStatus(msisdn: String) = apiService.getVasSubscriptionStatus(msisdn)?.data

    override suspend fun subscribeVas(body: VasSubscribeRequest) = apiService.subscribeVas(body)?.data

    override suspend fun unsubscribeVas(body: VasUnSubscribeRequest) = apiService.unsubscribeVas(body)?.data

    override suspend fun updateVasServiceStatus(body: VasServiceStatusBody) = apiService.updateVasServiceStatus(body)?.data

    override suspend fun checkSubscriptionStatus(invoiceId: String?) = apiService.checkSubscriptionStatus(invoiceId)?.data
}
