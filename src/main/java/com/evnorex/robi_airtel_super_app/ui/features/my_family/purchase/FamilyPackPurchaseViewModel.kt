/*
 * Runs the family pack purchase screen. It loads recommended packs, holds the chosen pack, payment
 * option and adjusted price, and builds a provisioning request from them. Selecting an offer feeds
 * paymentOptionsFlow, which resets the selected option to the first allowed one. The offer,
 * balance and option then feed invoiceData, and all of these feed realRechargeAmount.
 * purchaseFamilyPack reads the current values of these flows, so it depends on the screen
 * collecting them and on an offer and price having been set first.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.toPackageProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.ClearPointConversionCache
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.ceilToInt
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.gen_utils.isOptionAllowed
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class FamilyPackPurchaseViewModel @Inject constructor(
    profileRepository: ProfileRepository,
    private val familyRepository: MyFamilyRepository,
    private val getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    private val getPackInvoiceUseCase: GetPackInvoiceUseCase,
    private val packageRepository: PackageRepository,
    private val clearPointConversionCache: ClearPointConversionCache
) : ViewModel() {

    /** The signed-in subscriber, whose number a recharge goes to. */
    val profileFlow = profileRepository.observeProfile()

    /**
     * The offer being bought. It is set by selectPack or setChosenFamilyPack and drives the
     * payment options, invoice and loan flows.
     */
    private val _selectedOffer = MutableStateFlow<Offer?>(null)
    val selectedOfferState: StateFlow<Offer?> = _selectedOffer.asStateFlow()

    /**
     * Holds the pack the screen was opened with, separate from the recommended list in _uiState.
     */
    private val _chosenPackUiState = MutableStateFlow<FamilyPackUiState>(FamilyPackUiState.Empty)
    val chosenPackUiState: StateFlow<FamilyPackUiState> = _chosenPackUiState.asStateFlow()

    /**
     * List state for recommended packs. Once it reaches Success, fetchOtherPacks stops reloading.
     */
    private val _uiState = MutableStateFlow<FamilyPackUiState>(FamilyPackUiState.Empty)
    val uiStateFlow: StateFlow<FamilyPackUiState> = _uiState.asStateFlow()


    // Payment / price state
    private val _selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val selectedPaymentOptionState: StateFlow<PaymentOption?> = _selectedPaymentOption.asStateFlow()

    /**
     * Pack price after updatePackPrice may have added the outstanding loan. Comparing it with the
     * offer's own price tells whether a loan is included.
     */
    private val _selectedPrice = MutableStateFlow<Price?>(null)
    val selectedPriceState: StateFlow<Price?> = _selectedPrice.asStateFlow()

    /**
     * When true, point purchase is left out of the payment options even for offers that allow it.
     */
    private val isPrepaidFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Emits only once the balance flow yields a non-null balance. That balance is shaped by
     * whether the profile is prepaid.
     */
    val availableBalance: Flow<MainBalance> =
        combine(
            profileRepository.balanceFlow(),
            profileRepository.observeProfile().map { it?.paytype == PayType.prepaid }
        ) { balance, prepaid ->
            balance?.toMainBalance(
                prepaid
            )
        }.filterNotNull()


    /**
     * The loan is exposed only for recharge-type payment options. For any other option this stays
     * null. Combining with _selectedOffer re-emits the same loan whenever the offer changes.
     */
    val loanDetails: StateFlow<LoanDetails?> = combine(
        profileRepository.balanceFlow(),
        _selectedPaymentOption
    ) { response, option ->
        if (option == PaymentOption.BalanceRecharge || option is PaymentOption.Recharge || option is PaymentOption.RechargeOnly) {
            response?.loan
        } else {
            null
        }
    }.combine(_selectedOffer) { loan, _ -> loan }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Gets the options for each distinct offer's total price (0 when it has none). Points are
     * allowed only if the offer permits them and isPrepaidFlag is false. flatMapLatest drops
     * results for an offer that is no longer selected. This flow runs only while collected, with a
     * 5 s grace period.
     */
    val paymentOptionsFlow: StateFlow<List<PaymentOption>?> = combine(
        selectedOfferState.filterNotNull().distinctUntilChanged(),
        isPrepaidFlag
    ) { offer, flag -> offer to flag }
        .flatMapLatest { (offer, flag) ->
            getPaymentOptionsUseCase(
                offer.price?.totalPrice ?: 0f,
                isPointPurchasable = offer.isPurchasableUsingPoint == true && !flag
            ).map { options ->
                logMessage(
                    "PaymentOptions: ${options.joinToString()}; PackPurchaseOptions: ${offer.purchaseOptions}",
                    "GetPaymentOptionsUseCase"
                )
                // Keep only the options this pack can be bought with
                options.filter { option -> offer.purchaseOptions.isOptionAllowed(option) }
            }
        }
        .onEach { _selectedPaymentOption.emit(it.firstOrNull()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Recomputed on every change of offer, balance or option. Each time it fetches the profile
     * again to decide prepaid, and a null result counts as not prepaid. Until something collects
     * it, .value is the empty InvoiceData().
     */
    val invoiceData: StateFlow<InvoiceData> = combine(
        _selectedOffer.filterNotNull().distinctUntilChanged(),
        availableBalance,
        selectedPaymentOptionState.filterNotNull()
    ) { offer, balance, option ->
        val isPrepaid = handleApiCall { profileRepository.getProfile(false) }?.paytype == PayType.prepaid
        getPackInvoiceUseCase(offer.price?.totalPrice, isPrepaid, balance, option)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InvoiceData())

    /**
     * Recharge amount shown for the current option. BalanceRecharge adds the loan to the invoice's
     * required recharge. The plain recharge options add the loan to the full pack price.
     * RechargePoints subtracts the point value from the pack price. Any other option gives 0.
     */
    val realRechargeAmount: Flow<Int> = combine(
        loanDetails,
        _selectedPrice,
        _selectedOffer,
        selectedPaymentOptionState,
        invoiceData
    ) { details, price, offer, option, invoice ->
        var loan = details?.outstandingLoan?.value
        // The loan is not added when the adjusted price equals the pack price
        if (price?.totalPrice == offer?.price?.totalPrice) {
            // If the adjusted price equals the pack price, the loan is already settled or not
            // needed. This also holds when both prices are null.
            loan = 0f
        }
        when (option) {
            PaymentOption.BalanceRecharge -> {
                // Example: loan 20 and required recharge 35.4 give 55.4, which rounds up to 56.
                val rechargeAmount = invoice.requiredRechargeAmount.floatOrZero()
                (loan.floatOrZero() + rechargeAmount).ceilToInt()
            }

            is PaymentOption.Recharge, is PaymentOption.RechargeOnly, PaymentOption.RechargeUsd -> {
                // Example: loan 20 and pack price 99.5 give 119.5, which rounds up to 120. With no
                // loan, it is just the pack price rounded up.
                val packPrice = offer?.price?.totalPrice.floatOrZero()
                (loan.floatOrZero() + packPrice).ceilToInt()
            }

            is PaymentOption.RechargePoints ->
                (offer?.price?.totalPrice.floatOrZero() - invoice.pointConvertedAmount.intOrZero()).ceilToInt()

            else -> 0
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Loads at most once: an existing Success returns early. It waits for the first balance before
     * showing Loading. A null member count or a null response leaves the state Empty, and null
     * items are dropped.
     */
    suspend fun fetchOtherPacks(memberCount: Int?) {
        if (_uiState.value is FamilyPackUiState.Success) return
        if (memberCount == null) {
            _uiState.emit(FamilyPackUiState.Empty)
            return
        }
        val balance = availableBalance.first().getAmount()
        _uiState.emit(FamilyPackUiState.Loading)
        val response = familyRepository.getFamilyPackageRecommendation(memberCount, balance)
        if (response == null) {
            _uiState.emit(FamilyPackUiState.Empty)
        } else {
            _uiState.emit(
                FamilyPackUiState.Success(
                    FamilyPackType.recommended_package,
                    response.items?.filterNotNull() ?: emptyList()
                )
            )
        }
    }

    /**
     * Builds the provisioning request from the current flow values and sends it. It returns null
     * without calling the repository when no offer is selected.
     */
    suspend fun purchaseFamilyPack(
        isAutoRenew: Boolean,
        rechargeRequest: RechargeInitiateRequest?
    ): PurchaseResponse? {
        val outstandingLoan = loanDetails.value?.outstandingLoan?.value
        val adjustedPrice = _selectedPrice.value?.totalPrice
        val packPrice = _selectedOffer.value?.price?.totalPrice
        if (adjustedPrice == packPrice) {
            logMessage("WITHOUT Loan $adjustedPrice ${_selectedOffer.value?.price?.totalPrice}", "recover")
        } else {
            logMessage("Loan $adjustedPrice ${_selectedOffer.value?.price?.totalPrice}", "recover")
        }
        // Without a point conversion, the recharge is the invoice's required amount rounded up.
        // With one, it is the pack price minus the point value. For example, 100 minus 40 gives
        // 60.
        val rechargePoint: Int? = if (invoiceData.value.pointConvertedAmount == null) {
            invoiceData.value.requiredRechargeAmount?.ceilToInt()
        } else {
            _selectedOffer.value?.let { offer ->
                (offer.price?.totalPrice.floatOrZero() - invoiceData.value.pointConvertedAmount.intOrZero()).ceilToInt()
            }
        }
        logMessage(rechargePoint, "RechargePointInPayload")
        val offer = _selectedOffer.value ?: return null
        // Only actualAmount changes in the caller's recharge request. A null request stays null.
        val updatedRechargeRequest = rechargeRequest?.copy(actualAmount = rechargePoint)
        val purchaseOptions = _selectedPaymentOption.value?.toPurchaseOptions()
        val currentPackPrice = _selectedOffer.value?.price?.totalPrice
        // The part of the price paid from the balance: what the recharge does not cover.
        val balanceAmount = invoiceData.value.requiredRechargeAmount?.let { currentPackPrice.floatOrZero() - it }
        // The loan is sent only when updatePackPrice added it to the price. Redeemed points come
        // from the invoice and are applied after the conversion.
        val request = offer.toPackageProvisioningRequest(
            isAutoRenew,
            updatedRechargeRequest,
            balanceAmount = balanceAmount,
            loanAmount = if (adjustedPrice == currentPackPrice) 0f else outstandingLoan,
            packPrice = adjustedPrice,
            purchaseOptions = purchaseOptions
        ).copy(redeemPoints = invoiceData.value.pointConvertedAmount)
        return packageRepository.callChannelSpecificProvisioning(request)
    }

    /**
     * Re-selecting the same offer does not refetch options or invoice, because those flows use
     * distinctUntilChanged.
     */
    fun selectPack(familyPack: Offer) {
        viewModelScope.launch {
            _selectedOffer.emit(familyPack)
        }
    }

    /**
     * Only the first call has effect. Later calls return before touching either state, so the
     * initially chosen pack is kept.
     */
    fun setChosenFamilyPack(familyPack: Offer) {
        viewModelScope.launch {
            if (_chosenPackUiState.value is FamilyPackUiState.Success) return@launch
            _chosenPackUiState.emit(
                FamilyPackUiState.Success(FamilyPackType.chosen_pack, listOf(familyPack))
            )
            _selectedOffer.emit(familyPack)
        }
    }

    /**
     * A manual choice can be replaced when paymentOptionsFlow emits again, since that flow resets
     * the selection to the first option.
     */
    fun setPaymentOptions(paymentOption: PaymentOption) {
        viewModelScope.launch {
            _selectedPaymentOption.emit(paymentOption)
        }
    }

    /**
     * first() returns loanDetails' current value straight away. That value is null unless a
     * recharge-type option is selected and a balance has arrived. Example: price 10, STV 15 and
     * loan 20 give 30. A price of 20 stays 20.
     */
    fun updatePackPrice(price: Price?) {
        viewModelScope.launch {
            val details = loanDetails.first()
            if (details != null) {
                val totalPrice = price?.totalPrice ?: 0f
                val stvAmount = details.stvAmount?.value ?: 0f
                val loan = details.outstandingLoan?.value ?: 0f
                // Packs cheaper than the STV amount also need the outstanding loan covered
                val adjustedPrice = if (totalPrice < stvAmount) totalPrice + loan else totalPrice
                _selectedPrice.value = price?.copy(totalPrice = adjustedPrice)
            } else {
                _selectedPrice.value = price
            }
        }
    }

    /**
     * The point conversion cache is cleared only when this ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        clearPointConversionCache()
    }
}
