/*
 * Declares the auto-pay operations as suspend calls: reading subscription, list and alert data,
 * saving and subscribing, checking a save status by invoice id, and updating or deleting an entry
 * by id. Every call returns a nullable result, so callers must treat null as "no usable response"
 * rather than assume an error was thrown.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.AutoPaySaveAndSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlertResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySaveResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySettlementResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
/**
 * The interface only fixes the signatures. How forceRefresh bypasses stored data, and what
 * updateAutoPay does with a null id, is left to the implementation.
 */
interface AutoPayRepository {
    suspend fun fetchSubscribeAutoPayData(): AutoPaySettlementResponse?
    suspend fun getAutoPayList(): AutoPayListResponse?
    suspend fun getAutoPayAlert(forceRefresh: Boolean): AutoPayAlertResponse?
    suspend fun deleteAutoPay(id : Int): AutoPayDeleteResponse?
    suspend fun getSaveAndSubscribeStatus(invoiceId: String): AutoPaySaveResponse?
    suspend fun saveAndSubscribeAutoPay(request: AutoPaySaveAndSubscribeRequest): PurchaseResponse?
    suspend fun updateAutoPay(id: Int?,request: AutoPaySaveAndSubscribeRequest): PurchaseResponse?
}
