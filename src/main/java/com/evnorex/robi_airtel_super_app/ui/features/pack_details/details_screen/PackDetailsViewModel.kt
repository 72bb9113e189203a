package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.AddonRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The pack shown on the details screen, its add-ons, the chosen payment option and price, and the
 * purchase. A purchase from balance goes through the packages API, which takes the price from the
 * balance; a gift goes to the number given.
 */
@HiltViewModel
class PackDetailsViewModel @Inject constructor(
    val packageRepository: PackageRepository,
    val profileRepository: ProfileRepository,
    val repository: AccountRepository,
    val packInvoiceUseCase: GetPackInvoiceUseCase,
) : ViewModel() {

    val chosenPack = MutableStateFlow<Offer?>(null)
    val chosenOffer: StateFlow<Offer?> = chosenPack.asStateFlow()
    val selectedPack: StateFlow<Offer?> = chosenPack.asStateFlow()

    val packDetailsState = MutableStateFlow<PackUiState>(PackUiState.Loading)
    val purchaseState = MutableStateFlow<PackUiState>(PackUiState.Empty)

    val paymentOptions = MutableStateFlow<List<PaymentOption>>(emptyList())
    val selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val paymentOption: StateFlow<PaymentOption?> = selectedPaymentOption.asStateFlow()

    val addonItems = MutableStateFlow<List<PackItemUIModel>>(emptyList())
    val freeSubscriptionItems = MutableStateFlow<List<PackItemUIModel>?>(null)
    val selectedPackPosition = MutableStateFlow<Int?>(null)

    private val balanceResponse = MutableStateFlow<com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse?>(null)

    /**
     * The invoice of the chosen pack for the chosen option: what the balance pays and what is left to pay. A loading
     * invoice shows while it is built again, whenever the pack, the balance, the option or the chosen add-ons change.
     */
    val invoiceData: StateFlow<InvoiceData> = combine(
        chosenPack.filterNotNull(), balanceResponse.filterNotNull(), selectedPaymentOption.filterNotNull(), addonItems, freeSubscriptionItems,
    ) { offer, balance, option, addons, free ->
        val (chosenAddons, apps) = offer.chosen(addons, free)
        InvoiceDataSourceHolder(offer, balance, option, chosenAddons, apps)
    }.transformLatest { InvoiceDataFlowCollector(this@PackDetailsViewModel)(this, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, InvoiceData())

    val selectedPrice = MutableStateFlow<Price?>(null)
    val price: StateFlow<Price?> = selectedPrice.asStateFlow()

    val isProcessing = MutableStateFlow(false)
    val addMoreEnabled = MutableStateFlow(false)
    val showLoanOption = MutableStateFlow(false)

    /** Main balance in taka; 0 until it is loaded. */
    val balance: StateFlow<Float> = balanceResponse.map { it?.main?.balance ?: 0f }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    val loanDetails: StateFlow<LoanDetails?> = balanceResponse.map { it?.loan }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var buyingFor: BuyingForType = BuyingForType.SELF
    private var recipientNumber: String = ""
    private var googlePayToken: String? = null

    /**
     * Shows [offer] with the add-ons and free subscriptions the caller chose, and loads the balance.
     * Without an offer there is nothing to show.
     */
    suspend fun fetchChosenPack(
        offer: Offer?,
        packId: String,
        addons: List<PackItemUIModel>,
        freeSubscriptions: List<PackItemUIModel>,
        consumer: AutoUserActionConsumer<*>,
    ) {
        addonItems.value = addons
        freeSubscriptionItems.value = freeSubscriptions
        if (offer == null) {
            packDetailsState.value = PackUiState.Empty
            return
        }
        chosenPack.value = offer
        selectedPrice.value = offer.price
        packDetailsState.value = PackUiState.Success(listOf(offer), PackType.chosen_pack)
    }

    /**
     * "Balance and recharge" pays with the whole balance and recharges the rest (the invoice's "Paid from balance"): it
     * is offered when there is no balance, or while the balance is short of the price and the chosen add-ons.
     */
    fun onBalanceAvailabilityChanged(hasBalance: Boolean) {
        val addons = chosenPack.value?.chosen(addonItems.value, freeSubscriptionItems.value)?.first.orEmpty()
        val due = (selectedPrice.value?.totalPrice ?: 0f) + addons.map { it.price?.totalPrice ?: 0f }.sum()
        val options = if (hasBalance) listOfNotNull(PaymentOption.Balance, PaymentOption.BalanceRecharge.takeIf { balance.value < due })
        else listOf(PaymentOption.BalanceRecharge)
        paymentOptions.value = options
        if (selectedPaymentOption.value !in options) selectedPaymentOption.value = options.firstOrNull()
        showLoanOption.value = !hasBalance && loanDetails.value != null
    }

    fun onBuyingForChanged(type: BuyingForType, number: String) {
        buyingFor = type
        recipientNumber = number
        addMoreEnabled.value = type != BuyingForType.SELF
    }

    fun setPaymentOptions(option: PaymentOption) {
        selectedPaymentOption.value = option
    }

    fun selectPack(offer: Offer) {
        chosenPack.value = offer
        selectedPrice.value = offer.price
    }

    fun openAddons(offer: Offer?) {
        offer?.let { selectPack(it) }
    }

    fun onOttPackClick(pack: PackItemUIModel, isSelected: Boolean) {
        // A newly chosen add-on joins the list; a known one only changes its selection.
        if (isSelected && addonItems.value.none { it.title == pack.title }) {
            addonItems.value = addonItems.value + pack.copy(isSelected = true)
            return
        }
        addonItems.value = addonItems.value.map { if (it.title == pack.title) it.copy(isSelected = isSelected) else it }
    }

    /** Takes [pack] off the chosen add-ons; the free subscriptions shown stay [freeSubscriptions]. */
    fun removeAddOn(pack: PackItemUIModel, freeSubscriptions: List<PackItemUIModel>) {
        addonItems.value = addonItems.value - pack
        freeSubscriptionItems.value = freeSubscriptions
    }

    /** A failed or cancelled Google Pay sheet leaves the purchase unpaid. */
    fun onGooglePayResult(success: Boolean, token: String?) {
        googlePayToken = if (success) token else null
    }

    fun takeLoan(loan: LoanDetails?) {
        showLoanOption.value = false
        selectedPaymentOption.value = PaymentOption.BalanceLoan
    }

    fun updateLoanAdjustment(adjust: Boolean) {
        isProcessing.value = adjust
        selectedPrice.value = chosenPack.value?.price
    }

    /** Buys [offer] for this number; the answer says whether it was bought or needs a payment. */
    suspend fun buyPack(offer: Offer?, option: PaymentOption?): PurchaseResponse? {
        offer ?: return null
        // The home reads the held balance: it is fetched again once the price is taken.
        return purchasePackage(false, null, offer).also { runCatching { profileRepository.fetchBalance(true) } }
    }

    /**
     * The recharge that [option] needs for the chosen pack: with "Balance and recharge", the amount to pay of the page's
     * invoice (the price and the chosen add-ons, less the balance); null when the option takes no recharge.
     */
    suspend fun rechargeRequest(option: PaymentOption?): RechargeInitiateRequest? {
        if (option != PaymentOption.BalanceRecharge) return null
        var amount = 0
        RechargeAmountCollector<Int> { amount = it }
            .emit(listOf(loanDetails.value, selectedPrice.value, chosenPack.value, option, invoiceData.first { !it.isLoading }, null))
        return if (amount > 0) RechargeInitiateRequest(amount = amount) else null
    }

    /**
     * Buys the chosen pack for [recipient] (the number typed on the screen); with a recharge option it carries the
     * recharge needed, which the answer's invoice pays first.
     */
    suspend fun giftPack(
        offer: Offer?,
        option: PaymentOption,
        type: BuyingForType,
        recipient: String,
        isGift: Boolean,
    ): PurchaseResponse? {
        offer ?: return null
        val gift = if (type == BuyingForType.OTHERS || isGift) {
            ProvisioningRequest.Gift(referenceId = null, otp = null, giftTo = recipient)
        } else null
        return packageRepository.callChannelSpecificProvisioning(offer.toProvisioningRequest(false, gift).copy(recharge = rechargeRequest(option)))
            .also { runCatching { profileRepository.fetchBalance(true) } }
    }

    suspend fun purchasePackage(
        autoRenew: Boolean,
        request: com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest?,
        offer: Offer? = chosenPack.value,
    ): PurchaseResponse? {
        offer ?: return null
        return packageRepository.callChannelSpecificProvisioning(
            offer.toProvisioningRequest(autoRenew, null).copy(recharge = request)
        )
    }

    /** The pack's add-ons and apps among those chosen on the screen ([addons] selected, [free]), by their titles. */
    private fun Offer.chosen(addons: List<PackItemUIModel>, free: List<PackItemUIModel>?): Pair<List<AddOn>?, List<OfferFreeSubscriptions.FreeSubItem>?> {
        val chosen = addons.filter { it.isSelected }.map { it.title } + free.orEmpty().map { it.title }
        return this.addons?.filter { it.name in chosen } to freeSubscriptions?.items?.filterNotNull()?.filter { it.title in chosen || it.planName in chosen }
    }

    private fun Offer.toProvisioningRequest(autoRenew: Boolean, gift: ProvisioningRequest.Gift?) =
        chosen(addonItems.value, freeSubscriptionItems.value).let { (chosenAddons, apps) -> ProvisioningRequest(
        packageId = id,
        provider = provider,
        title = title,
        autoRenew = autoRenew,
        price = price?.totalPrice,
        totalPrice = selectedPrice.value?.totalPrice ?: price?.totalPrice,
        gift = gift,
        purchaseOption = selectedPaymentOption.value?.toPurchaseOptions(),
        addons = chosenAddons?.map { AddonRequest(AddonRequest.SelectedAddon(it.id, it.price?.totalPrice)) },
        subscriptions = apps?.map { ProvisioningRequest.Subscription(it.channelName, it.planName) },
    ) }

    init {
        viewModelScope.launch { balanceResponse.value = runCatching { profileRepository.getBalance(false) }.getOrNull() }
    }
}
