package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.loan.LoanApplyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item

/**
 * Every call returns the app's utils.Result instead of a nullable value. The type is written out
 * in full at each use.
 */
interface BillingRepository {
    /**
     * phonenumber may be null, and so may loanId and paymentType below, so implementations must
     * accept null for them.
     */
    suspend fun getBillingDetails(phonenumber:String?):com.evnorex.robi_airtel_super_app.utils.Result<BillingDetailResponse>
    suspend fun getBillingSummary():com.evnorex.robi_airtel_super_app.utils.Result<BillingSummaryResponse>
    suspend fun getBillingStatus():com.evnorex.robi_airtel_super_app.utils.Result<BillingStatusResponse>
    suspend fun callLoanProvision(body: LoanApplyRequest):com.evnorex.robi_airtel_super_app.utils.Result<LoanApplyApiResponse>
    suspend fun getBillingById(loanId:Int?):com.evnorex.robi_airtel_super_app.utils.Result<BillingDetailResponse>
    /**
     * Overrides may not declare their own default, so callers going through the interface get
     * isLoadAll = false unless they pass it.
     */
    suspend fun getBillingForNumber(number:String, isLoadAll :Boolean = false):com.evnorex.robi_airtel_super_app.utils.Result<BillingCombineResponse>
    suspend fun getBillingAmount(outstandingAmount:Float, isRobiNumberBilled:Boolean):com.evnorex.robi_airtel_super_app.utils.Result<BillingCombineResponse>
    suspend fun getBillingReference(referenceId:String):com.evnorex.robi_airtel_super_app.utils.Result<BillingUpRdForRobiReference>
    suspend fun getBillingHistory():com.evnorex.robi_airtel_super_app.utils.Result<BillHistoriesResponse>
    suspend fun getBillingPlans():com.evnorex.robi_airtel_super_app.utils.Result<BillPlansResponse>
    suspend fun selectPaymentMethod(selectedPaymentMethod: Item):com.evnorex.robi_airtel_super_app.utils.Result<SelectPaymentMethodResponse>
    suspend fun getBillingNotice(paymentType:String?):com.evnorex.robi_airtel_super_app.utils.Result<GetBillNoticeResponse>
    suspend fun getBillingConfig():com.evnorex.robi_airtel_super_app.utils.Result<BillingPaymentConfigResponse>
    suspend fun getRechargeOffer(body: RechargeOfferRequest):com.evnorex.robi_airtel_super_app.utils.Result<RechargeOfferResponse>
    suspend fun initiateRecharge(body: RechargeInitiateRequest):com.evnorex.robi_airtel_super_app.utils.Result<RechargeInitiateResponse>
}
