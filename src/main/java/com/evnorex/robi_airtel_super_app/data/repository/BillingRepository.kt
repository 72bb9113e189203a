/*
 * Declares the billing data contract: recharge status, offers and terms, payment initiation, saved
 * and available payment methods, and loan eligibility and provision. Every member is a suspend
 * function with a nullable result, so callers must run it from a coroutine and handle null.
 * getBillingForNumber is the one member with a body. It maps the parameters the screens use onto
 * getRechargeInfo, so implementations supply all the other operations and inherit that mapping
 * unchanged.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
/**
 * In the default getBillingForNumber, only type and forceRefresh reach the call, and savedFilter
 * and isPinless have no effect inside it. A null type becomes an empty string, so
 * getBillingForNumber() with all defaults calls getRechargeInfo("", false), while
 * getBillingForNumber("x", true) calls getRechargeInfo("x", true).
 */
interface BillingRepository {
    /**
     * The recharge outcome is looked up by the invoice id as a String; a null return gives the
     * caller no status for that invoice.
     */
    suspend fun getRechargeStatus(invoiceId: String): RechargeSuccessResponse?
    suspend fun getLoanData(): LoanResponse?
    suspend fun getRechargeTnc(): TncResponse?
    suspend fun callLoanProvision(request: LoanApplyRequest): ApiResponse<Any>?
    suspend fun makeMethodPrimary(id: Int?): Any?
    suspend fun getRechargeInfo(number: String, force: Boolean): RechargeInfoResponse?
    suspend fun getLoanEligibility(amount: Float, force: Boolean): LoanResponse?
    suspend fun verifyPaymentMethod(number: String): VerifyPaymentMethodResponse?
    suspend fun getRecentRechargeList(): List<RecentRechargeItem>?
    suspend fun getSavedPaymentMethodList(): PaymentMethodResponse?
    suspend fun deletePaymentMethod(item: Item?): Any?
    suspend fun initiateSaveMethod(invoiceId: String): RechargeInitiateResponse?
    suspend fun getAllMethodList(): PaymentMethodResponse?
    suspend fun getRechargeOffer(request: RechargeOfferRequest): RechargeOfferResponse?
    suspend fun initiatePayment(request: RechargeInitiateRequest): RechargeInitiateResponse?

    /**
     * The recharge info (payment methods) under the names the screens use: [type] goes as the number
     * query; saved-method filtering and pinless selection are done by the callers on the result.
     */
    suspend fun getBillingForNumber(
        type: String? = null,
        forceRefresh: Boolean = false,
        savedFilter: Boolean = false,
        isPinless: Boolean = false,
    ): RechargeInfoResponse? = getRechargeInfo(type.orEmpty(), forceRefresh)
}
