/*
 * Wraps the auto-pay API service so callers get each response's data payload, or null when the
 * service returns no response. Alert data is held in memory in cachedAlert and served until a
 * refresh is forced. Each of deleteAutoPay, getSaveAndSubscribeStatus, saveAndSubscribeAutoPay and
 * updateAutoPay purges the HTTP cache entries for the alert endpoint and clears cachedAlert after
 * its call returns, so the next getAutoPayAlert goes to the network. Those four calls and
 * fetchSubscribeAutoPayData switch to ioDispatcher, while getAutoPayList and getAutoPayAlert run
 * on the caller's context.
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

@Singleton
class AutoPayRepositoryImpl(
    private val apiService: AutoPayApiService,
    private val ioDispatcher: CoroutineDispatcher,
    private val cacheManager: OkHttpCacheManager
) : AutoPayRepository {
    
    /**
     * Null means nothing usable is cached; only getAutoPayAlert sets it, and each of the four
     * changing calls resets it to null.
     */
    private var cachedAlert: AutoPayAlertResponse? = null
    
    override suspend fun fetchSubscribeAutoPayData(): AutoPaySettlementResponse? 
    = withContext(ioDispatcher) {
        apiService.subscribeAutoPay()?.data
    }

    override suspend fun getAutoPayList(): AutoPayListResponse? 
    {
        return apiService.getAutoPayList()?.data
    }

    override suspend fun getAutoPayAlert(forceRefresh: Boolean): AutoPayAlertResponse? {
        // Serve the cached alert unless a fresh fetch is requested
        if (!forceRefresh && cachedAlert != null) {
            return cachedAlert
        }
        
        val response = apiService.getAutoPayAlert()
        // A null response or null data stores null here, so nothing is cached and even a later
        // call with forceRefresh = false sends a new request.
        cachedAlert = response?.data
        return cachedAlert
    }

    override suspend fun deleteAutoPay(id : Int): AutoPayDeleteResponse? = withContext(ioDispatcher) {
        val res = apiService.deleteAutoPay(id)?.data
        // Purges the cached alert responses after the call returns, even when data is null. If the
        // call throws, the purge is skipped. cachedAlert is cleared along with them, so the next
        // getAutoPayAlert call fetches again.
        cacheManager.removeCachedUrlIfContains("/subscription/api/v1/auto-recharge/alert".toPattern())
        cachedAlert = null
        res
    }

    /**
     * The status check follows the same purge-and-clear order as deleteAutoPay, so the alert is
     * refetched after it as well.
     */
    override suspend fun getSaveAndSubscribeStatus(invoiceId: String): AutoPaySaveResponse? = withContext(ioDispatcher) {
        val res = apiService.getSaveAndSubscribeStatus(invoiceId)?.data
        cacheManager.removeCachedUrlIfContains("/subscription/api/v1/auto-recharge/alert".toPattern())
        cachedAlert = null
        res
    }

    override suspend fun saveAndSubscribeAutoPay(request: AutoPaySaveAndSubscribeRequest): PurchaseResponse? = withContext(ioDispatcher) {
        val res = apiService.saveAndSubscribeAutoPay(request)?.data
        cacheManager.removeCachedUrlIfContains("/subscription/api/v1/auto-recharge/alert".toPattern())
        cachedAlert = null
        res
    }

    /**
     * The id may be null and is passed to the service unchanged.
     */
    override suspend fun updateAutoPay(id: Int?,request: AutoPaySaveAndSubscribeRequest): PurchaseResponse? = withContext(ioDispatcher) {
        val res = apiService.updateAutoPay(id, request)?.data
        cacheManager.removeCachedUrlIfContains("/subscription/api/v1/auto-recharge/alert".toPattern())
        cachedAlert = null
        res
    }
}
