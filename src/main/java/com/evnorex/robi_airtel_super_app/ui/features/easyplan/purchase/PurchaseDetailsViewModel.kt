/*
 * Builds the pricing and payment state for buying an easy plan, then sends the purchase. The
 * screen sets a plan with setEasyPlanState and a choice with setPaymentOptions. From those two
 * flows and the profile's main balance, the view model derives the loan to show, the pack price,
 * the payment option list, the invoice and the recharge amount. The pack price has the outstanding
 * loan folded in when the plan is below the STV amount. Both purchase methods read the current
 * values of these flows and return null when no plan has been set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.ceilToInt
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.gen_utils.ceilToInt as roundRechargeAmount
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseDetailsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val easyPlanRepository: EasyPlanRepository,
    private val paymentOptionsUseCase: GetPaymentOptionsUseCase,
    private val packInvoiceUseCase: GetPackInvoiceUseCase,
) : ViewModel() {

    /**
     * Null until setEasyPlanState is called; a null value sets packPrice to null and is filtered
     * out by paymentOptions and invoiceData.
     */
    val easyPlanState = MutableStateFlow<EasyPlanState?>(null)

    /**
     * Written only by updatePackPrice; its totalPrice differs from the plan's totalPrice only when
     * a non-zero outstanding loan was added, which realRechargeAmount and both purchase methods
     * use as the test for recovering the loan.
     */
    val packPrice = MutableStateFlow<Price?>(null)

    val price = packPrice.asStateFlow()

    private val isPrepaid = profileRepository.observeProfile().map {
        it?.paytype == PayType.prepaid
    }

    /**
     * Emits nothing until the main balance is non-null, so invoiceData, which combines it, waits
     * for the first balance.
     */
    val availableBalance = profileRepository.observeMainBalance().combine(isPrepaid) { response, isPrepaid ->
        response?.toMainBalance(isPrepaid)
    }.filterNotNull()

    val selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)

    /**
     * Shares the selection while collected and keeps the last value for 5 seconds after the last
     * collector leaves.
     */
    val currentPaymentOption = selectedPaymentOption.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val loanDetails =
        profileRepository.observeMainBalance().combine(selectedPaymentOption) { response, option ->
            when (option) {
                // Only these recharge-based options expose the loan; any other option, including
                // RechargeUsd and RechargePoints, yields null, which the price and recharge math
                // treat as no loan.
                PaymentOption.BalanceRecharge, is PaymentOption.Recharge, is PaymentOption.RechargeOnly -> response?.loan
                else -> null
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    init {
        // Keeps re-pricing on every change of plan or loan for the view model's lifetime; true
        // makes it fold the loan into the price.
        updatePackPrice(true)
    }


    /**
     * Refetches options only when the plan itself changes, cancelling a pending fetch made for an
     * older plan.
     */
    val paymentOptions = easyPlanState.filterNotNull().distinctUntilChanged().flatMapLatest { state ->
        paymentOptionsUseCase.getPaymentOptions(state.totalPrice)
    }.onEach { list ->
        if (!list.contains(selectedPaymentOption.value)) {
            // Keeps the selection valid: a choice missing from the new list is replaced by the
            // first option, or by null if the list is empty, and a null choice holds back
            // invoiceData.
            selectedPaymentOption.emit(list.firstOrNull())
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(10000),
        initialValue = listOf(
            PaymentOption.Balance,
            PaymentOption.Recharge(null)
        )
    )

    /**
     * Recomputed on any change of plan, balance or option; until all three have a value the
     * default InvoiceData stays.
     */
    val invoiceData = combine(
        easyPlanState.filterNotNull().distinctUntilChanged(),
        availableBalance,
        currentPaymentOption.filterNotNull()
    ) { planState, balanceData, paymentOption ->
        val isPrepaid = handleApiCall {
            // A profile request runs on every recomputation to choose the label style; if
            // handleApiCall yields null the user counts as not prepaid.
            profileRepository.getProfile(false)
        }?.paytype == PayType.prepaid
        packInvoiceUseCase(
            packPrice = planState.totalPrice,
            useAltLabel = isPrepaid,
            balance = balanceData,
            option = paymentOption
        ).also { invoice ->
            logMessage(invoice, "InvoiceData")
        }
    }.stateIn(
        scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = InvoiceData()
    )


    /**
     * loanAmount is the outstanding loan only when packPrice differs from the plan price, meaning
     * the loan was folded in; e.g. plan 100, loan 20, STV 150 gives packPrice 120 and loanAmount
     * 20, otherwise 0.
     */
    val realRechargeAmount = combine(
        loanDetails,
        packPrice,
        easyPlanState,
        currentPaymentOption,
        invoiceData
    ) { loanDetails, packPrice, easyPlanState, paymentOption, invoiceData ->
        val loanAmount = loanDetails?.outstandingLoan?.value
            .takeUnless { packPrice?.totalPrice == easyPlanState?.totalPrice }
            ?: 0f
        // Any option not listed, such as Balance, needs no recharge and gives 0.
        when (paymentOption) {
            PaymentOption.BalanceRecharge -> {
                // Covers only the shortfall the invoice reports, plus the loan.
                roundRechargeAmount((invoiceData.requiredRechargeAmount.floatOrZero()) + (loanAmount.floatOrZero()))
            }

            is PaymentOption.Recharge, is PaymentOption.RechargeOnly, PaymentOption.RechargeUsd -> {
                // Example: plan 100 with a recovered loan of 20 gives roundRechargeAmount(120f).
                roundRechargeAmount(easyPlanState?.totalPrice.floatOrZero() + loanAmount.floatOrZero())
            }

            is PaymentOption.RechargePoints -> {
                // Points lower the cash recharge by the invoice's point-converted amount;
                // loanDetails is null for RechargePoints, so the loan term is 0 here.
                roundRechargeAmount((easyPlanState?.totalPrice.floatOrZero() + loanAmount.floatOrZero()) - invoiceData.pointConvertedAmount.intOrZero())
            }

            else -> 0
        }
    }.flowOn(Dispatchers.IO)

    fun setEasyPlanState(easyPlanState: EasyPlanState) {
        viewModelScope.launch {
            this@PurchaseDetailsViewModel.easyPlanState.emit(easyPlanState)
        }
    }

    fun setPaymentOptions(paymentOption: PaymentOption) {
        viewModelScope.launch {
            selectedPaymentOption.emit(paymentOption)
        }
    }

    /**
     * collectLatest drops an unfinished pass when plan or loan changes, and distinctUntilChanged
     * skips repeated pairs.
     */
    private fun updatePackPrice(adjustWithLoan: Boolean) {
        viewModelScope.launch {
            combine(easyPlanState, loanDetails) { state, details ->
                state to details
            }.distinctUntilChanged().collectLatest { (state, details) ->
                if (state == null) {
                    packPrice.value = null
                    return@collectLatest
                }
                val tax = state.tax ?: 0f
                var total = state.totalPrice
                // regularPrice and VAT come from the plan price before any loan is added, so only
                // totalPrice carries the loan.
                val (totalPrice, vat) = splitVat(total, tax)

                if (adjustWithLoan) {
                    val stv = details?.stvAmount?.value ?: 0f
                    val outstandingLoan = details?.outstandingLoan?.value ?: 0f
                    // A pack priced below the STV amount also recovers the outstanding loan
                    if (total < stv) {
                        // Example: plan 100, STV 150, loan 20 gives total 120; a plan of 200 stays
                        // at 200.
                        total += outstandingLoan
                    }
                }

                packPrice.value = Price(totalPrice = total, regularPrice = totalPrice, tax = vat)
            }
        }
    }

    // Splits a tax-inclusive amount into its base amount and the VAT part
    private fun splitVat(total: Float, tax: Float): Pair<Float, Float> {
        // tax is used as a divisor, e.g. total 115 with tax 1.15 gives base 100 and VAT 15; a
        // missing or zero tax gives VAT 0.
        val basePrice = if (tax == 0f) total else total / tax
        return basePrice to (total - basePrice)
    }

    /**
     * loanAmount carries the invoice's required loan amount; recoverLoanAmount is 0 when no loan
     * was folded into packPrice, and otherwise the outstanding loan, which is null when the
     * selected option hides the loan.
     */
    suspend fun purchaseEasyPlanBalance(isGift: Boolean): EasyPlanPurchaseResponse? {
        val loanAmount = loanDetails.value?.outstandingLoan?.value
        val discountedAmount = packPrice.value?.totalPrice
        val state = easyPlanState.value ?: return null
        val recoverAmount =
            invoiceData.value.requiredLoanAmount
        val request = EasyPlanState.buildProvisioningRequest(
            state, isGift,
            autopayData = selectedPaymentOption.value?.toPurchaseOptions(), youtubePackAmount = null
        ).copy(loanAmount = recoverAmount,
            recoverLoanAmount = if (discountedAmount == easyPlanState.value?.totalPrice) 0f else loanAmount
        )
        val response = easyPlanRepository.callEasyPlanPurchase(request)
        if (response != null)
            // The balance refresh runs only after a non-null response, with the flag forcing the
            // fetch.
            profileRepository.fetchBalance(true)
        return response
    }

    /**
     * Unlike the balance path, this sets no loanAmount and does not refresh the balance after the
     * call.
     */
    suspend fun purchaseEasyPlanRecharge(
        isGift: Boolean,
        easyPaymentType: RechargeInitiateRequest?
    ): EasyPlanPurchaseResponse? {
        val discountedAmount = packPrice.value?.totalPrice
        // The logs only record which case applies; the same equality test sets recoverLoanAmount
        // below.
        val loanAmount = loanDetails.value?.outstandingLoan?.value
            .also {
                if (discountedAmount == easyPlanState.value?.totalPrice)
                    logMessage("WITHOUT Loan", "recover")
                else logMessage("Loan", "recover")
            }

        val state = easyPlanState.value ?: return null
        // The cash amount is replaced with the recharge the chosen option needs (realRechargeAmount).
        // It stays null when no payment type is given.
        val cashBalance = easyPaymentType?.copy(amount = realRechargeAmount.first())
        val request = EasyPlanState.buildProvisioningRequest(
            state, isGift, rechargeRequest = cashBalance,
            autopayData = selectedPaymentOption.value?.toPurchaseOptions(), youtubePackAmount = null
        ).copy(recoverLoanAmount = if (discountedAmount == easyPlanState.value?.totalPrice) 0f else loanAmount)

        return easyPlanRepository.callEasyPlanWithRecharge(request)
    }
}
