/*
 * Declares the suspend Retrofit calls for recharge and payment. They cover recharge info, offers,
 * initiation and status by invoice id, recent recharges, recharge terms, saved and available
 * payment methods, saving a method and making it primary, and loan balance and provision.
 * getLoanData is the one call whose path lies under /account rather than /billing. Most calls put
 * their arguments in the query string even when the verb is POST. getRecentRechargeList is the
 * only one whose data is a bare list.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.data.api.dto.request.loan.LoanApplyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method.VerifyPaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.RechargeOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.TncResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the billing endpoints; paths are resolved against the base URL setting.
 */
interface BillingApiService {

    /**
     * Nullable query arguments are omitted when null. getLoanData(null) requests loan-balance with
     * no amount, and deletePaymentMethod(null, "x") sends only code=x. A Float is written with its
     * toString, so 50f becomes amount=50.0. getRechargeStatus and initiateSaveMethod take a
     * non-null invoiceId, so it is always in the URL. getRechargeOffer and initiatePayment are the
     * only calls here that send a body.
     */
    @GET("/billing/api/v1/recharge-status")
    suspend fun getRechargeStatus(@Query("invoiceId") invoiceId: String): ApiResponse<RechargeSuccessResponse>?

    @GET("/account/api/v1/loan-balance")
    suspend fun getLoanData(@Query("amount") amount: Float?): ApiResponse<LoanResponse>?

    @GET("/billing/api/v1/recharge-tnc")
    suspend fun getRechargeTnc(): ApiResponse<TncResponse>?

    @POST("/billing/api/v1/call-loan-provision")
    suspend fun callLoanProvision(@Body request: LoanApplyRequest): ApiResponse<Any>?

    @POST("/billing/api/v1/make-method-primary")
    suspend fun makeMethodPrimary(@Query("id") id: Int?): ApiResponse<Any>?

    @GET("/billing/api/v1/recharge-info")
    suspend fun getRechargeInfo(@Query("number") number: String): ApiResponse<RechargeInfoResponse>?

    @POST("/billing/api/v1/verify-payment-method")
    suspend fun verifyPaymentMethod(@Query("number") number: String): ApiResponse<VerifyPaymentMethodResponse>?

    @GET("/billing/api/v1/recent-recharge-list")
    suspend fun getRecentRechargeList(): ApiResponse<List<RecentRechargeItem>>?

    @GET("/billing/api/v1/saved-payment-method-list")
    suspend fun getSavedPaymentMethodList(): ApiResponse<PaymentMethodResponse>?

    @POST("/billing/api/v1/delete-payment-method")
    suspend fun deletePaymentMethod(@Query("id") id: String?, @Query("code") code: String?): ApiResponse<Any>?

    @POST("/billing/api/v1/initiate-save-method")
    suspend fun initiateSaveMethod(@Query("invoiceId") invoiceId: String): ApiResponse<RechargeInitiateResponse>?

    @GET("/billing/api/v1/all-method-list")
    suspend fun getAllMethodList(): ApiResponse<PaymentMethodResponse>?

    @POST("/billing/api/v1/recharge-offer")
    suspend fun getRechargeOffer(@Body request: RechargeOfferRequest): ApiResponse<RechargeOfferResponse>?

    @POST("/billing/api/v1/initiate-payment")
    suspend fun initiatePayment(@Body request: RechargeInitiateRequest): ApiResponse<RechargeInitiateResponse>?
}
