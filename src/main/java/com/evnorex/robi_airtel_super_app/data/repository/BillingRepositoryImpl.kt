/*
 * Forwards billing, recharge, loan and payment-method calls to BillingApiService, and most methods
 * return the data field of the reply, or null when the reply is null. Recharge info and loan
 * eligibility are kept in memory on this instance, so callers get cached results unless they pass
 * force. Deleting a payment method also removes cached HTTP entries for the auto-recharge alert
 * path. Only getRechargeStatus switches to ioDispatcher; the other calls run in the caller's
 * coroutine context.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.loan.LoanApplyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method.VerifyPaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.RechargeOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.TncResponse
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The singleton scope matters because both in-memory caches live in this instance's fields.
 */
@Singleton
class BillingRepositoryImpl(
    private val billingApiService: BillingApiService,
    private val ioDispatcher: CoroutineDispatcher,
    private val okHttpCacheManager: OkHttpCacheManager
) : BillingRepository {

    private val rechargeInfoFlow = MutableStateFlow<RechargeInfoResponse?>(null)

    // Loan data cached for the most recently requested amount only
    private val loanDataCache = ConcurrentHashMap<Float, LoanResponse?>()

    override suspend fun getRechargeStatus(invoiceId: String): RechargeSuccessResponse? =
        withContext(ioDispatcher) { billingApiService.getRechargeStatus(invoiceId)?.data }

    /**
     * Calls the same endpoint as getLoanEligibility but with a null amount, and the result is not
     * cached.
     */
    override suspend fun getLoanData(): LoanResponse? =
        billingApiService.getLoanData(null)?.data

    override suspend fun getRechargeTnc(): TncResponse? =
        billingApiService.getRechargeTnc()?.data

    /**
     * Returns the whole service reply rather than its data field.
     */
    override suspend fun callLoanProvision(request: LoanApplyRequest) =
        billingApiService.callLoanProvision(request)

    override suspend fun makeMethodPrimary(id: Int?) =
        billingApiService.makeMethodPrimary(id)?.data

    override suspend fun getRechargeInfo(number: String, force: Boolean): RechargeInfoResponse? {
        // A cached null counts as absent, so after a null reply every call fetches again even
        // without force.
        if (rechargeInfoFlow.value != null && !force) return rechargeInfoFlow.value

        // Emits whatever came back, null included, so a failed fetch replaces any earlier cached
        // info with null.
        rechargeInfoFlow.emit(billingApiService.getRechargeInfo(number)?.data)
        return rechargeInfoFlow.value
    }

    override suspend fun getLoanEligibility(amount: Float, force: Boolean): LoanResponse? {
        // Only non-null responses are ever stored, so a hit means a usable earlier result for this
        // exact amount.
        loanDataCache[amount]?.let { if (!force) return it }

        val response = billingApiService.getLoanData(amount)?.data
        // Clears even when the new response is null. For example, with 50f cached, a call for 100f
        // drops 50f and then stores 100f only if the reply has data.
        loanDataCache.clear() // keep only the newest entry
        if (response != null) loanDataCache[amount] = response
        return response
    }

    override suspend fun verifyPaymentMethod(number: String): VerifyPaymentMethodResponse? =
        billingApiService.verifyPaymentMethod(number)?.data

    override suspend fun getRecentRechargeList() =
        billingApiService.getRecentRechargeList()?.data

    override suspend fun getSavedPaymentMethodList(): PaymentMethodResponse? =
        billingApiService.getSavedPaymentMethodList()?.data

    override suspend fun deletePaymentMethod(item: Item?): Any? {
        val id = item?.id
        val code = item?.code
        // The eviction runs after the delete returns, whether its data is null or not, but it is
        // skipped if the call throws.
        return (billingApiService.deletePaymentMethod(id, code)?.data).also {
            okHttpCacheManager.removeCachedUrlIfContains(AUTO_RECHARGE_PATTERN)
        }
    }

    override suspend fun initiateSaveMethod(invoiceId: String): RechargeInitiateResponse? =
        billingApiService.initiateSaveMethod(invoiceId)?.data

    override suspend fun getAllMethodList(): PaymentMethodResponse? =
        billingApiService.getAllMethodList()?.data

    override suspend fun getRechargeOffer(request: RechargeOfferRequest): RechargeOfferResponse? =
        billingApiService.getRechargeOffer(request)?.data

    override suspend fun initiatePayment(request: RechargeInitiateRequest): RechargeInitiateResponse? =
        billingApiService.initiatePayment(request)?.data

    companion object {
        /**
         * The cache manager uses this to find cached URLs for the alert endpoint, so the next
         * alert request is not served from that cache.
         */
        private val AUTO_RECHARGE_PATTERN = Pattern.compile("/subscription/api/v1/auto-recharge/alert")
    }
}
