package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetRoamingPackPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.domain.roaming.GetRoamingBalanceUseCase
import com.evnorex.robi_airtel_super_app.domain.roaming.GetSupportedCountriesUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.ceilToInt
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RoamingPackDetailsViewModel @Inject constructor(
    internal val profileRepository: ProfileRepository,
    internal val roamingRepository: RoamingRepository,
    private val packageRepository: PackageRepository,
    getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    internal val roamingPackPaymentOptionsUseCase: GetRoamingPackPaymentOptionsUseCase,
    internal val packInvoiceUseCase: GetPackInvoiceUseCase,
    internal val supportedCountriesUseCase: GetSupportedCountriesUseCase,
    private val getRoamingBalanceUseCase: GetRoamingBalanceUseCase,
) : ViewModel() {
    // The pack the screen was opened with; only the first pack set seeds it.
    internal val mutableRawOffer = MutableStateFlow<Offer?>(null)
    val offer = mutableRawOffer.asStateFlow()
    val rawOffer = offer

    internal val mutableChosenPack = MutableStateFlow<Offer?>(null)
    val chosenPack = mutableChosenPack.asStateFlow()

    internal val mutableSelectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val selectedPaymentOption = mutableSelectedPaymentOption.asStateFlow()

    internal val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    private val _roamingStatus = MutableStateFlow<RoamingStatusResponse?>(null)
    val roamingStatus = _roamingStatus.asStateFlow()

    private val isPrepaid = profileRepository.observeProfile().map { it?.paytype == PayType.prepaid }

    /**
     * Emits only after all four sources have emitted at least once. Null balances are dropped, so
     * invoiceData waits until a balance can be built.
     */
    val availableBalance = combine(
        chosenPack,
        isPrepaid,
        profileRepository.observeMainBalance(),
        roamingRepository.observeStatus()
    ) { pack, isPrepaid, mainBalance, roamingBalance ->
        val isUsd = pack?.price?.isUsd == true
        // The pack's price currency and its USD category are passed separately, so each can differ
        // from the other.
        val packIsUsd = pack?.isUsdCategoryPack == true
        getRoamingBalanceUseCase.buildRoamingBalance(
            isUsd,
            isPrepaid,
            mainBalance,
            roamingBalance,
            packIsUsd
        )
    }
        .filterNotNull()

    val roamingCountries = SupportedCountriesFlow(chosenPack, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    private val _showCountryPurchase = MutableStateFlow(true)
    val showCountryPurchase = _showCountryPurchase.asStateFlow()

    // The other packs the balance allows, fetched again whenever the offer or the balance changes.
    val otherPacks = combine(offer.filterNotNull(), availableBalance) { pack, balance ->
        mutableIsLoading.value = true
        try {
            roamingRepository.updatePlanPrice(pack.id ?: 0, balance.getAmount(), null)
        } finally {
            mutableIsLoading.value = false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The ways the chosen pack can be paid, limited to the pack's own purchase options; the first
    // one is selected whenever the list changes (none when it is empty).
    val paymentOptions = chosenPack.filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { pack -> flow { emitPaymentOptionsBlock(this, pack) } }
        .onEach { options -> mutableSelectedPaymentOption.value = options.firstOrNull() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Holds an empty InvoiceData until the pack, the balance and a payment option are known.
     */
    val invoiceData = combine(
        chosenPack.filterNotNull().distinctUntilChanged(),
        availableBalance,
        selectedPaymentOption.filterNotNull(),
        isPrepaid
    ) { pack, balance, option, isPrepaid ->
        packInvoiceUseCase(pack.price?.totalPrice, isPrepaid, balance, option, pack.price?.displayUnit)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InvoiceData())

    /**
     * Does nothing when the repository finds no pack for the id.
     */
    suspend fun fetchChosenPack(id: String) {
        val pack = roamingRepository.fetchByPhone(id)
        pack?.let {
            setChosenPack(it)
        }
    }

    /**
     * The response is emitted as-is, even when it is null.
     */
    suspend fun fetchRoamingStatus() {
        val response = roamingRepository.fetchRoamingStatus(false)
        _roamingStatus.emit(response)
    }

    suspend fun purchasePackage(isMyself: Boolean, rechargeInvoice: RechargeInitiateRequest?): PurchaseResponse? {
        // With no chosen pack, nothing is submitted and null is returned.
        val pack = chosenPack.value ?: return null
        // Stays null until fetchRoamingStatus has stored a response, so activateRoaming is then
        // null.
        val roamingStatus = _roamingStatus.value?.isActive
        // Active roaming maps to 0, inactive to 1, unknown status to null
        val result = when (roamingStatus) {
            true -> 0
            false -> 1
            null -> null
        }
        // The balance is refreshed whether submission succeeds or fails. On failure the original
        // exception is still rethrown to the caller.
        try {
            // This reads the last cached invoice value and does not recompute it here.
            val data = invoiceData.value
            // The recharge amount is the invoice's required recharge passed through ceilToInt. If
            // there is no recharge invoice, this stays null.
            val recharge = rechargeInvoice?.copy(amount = data.requiredRechargeAmount?.ceilToInt())
            val request = ProvisioningRequest(
                packageId = pack.id,
                provider = pack.provider,
                title = pack.title,
                offeringId = pack.packId,
                data = pack.data,
                voice = pack.voice,
                sms = pack.sms,
                autoRenew = if (isMyself) pack.autoRenewable else null,
                price = pack.price?.totalPrice,
                recharge = recharge,
                purchaseOption = mutableSelectedPaymentOption.value?.toPurchaseOptions(),
                activateRoaming = result
            )
            val response = packageRepository.callChannelSpecificProvisioning(request)
            refreshBalance()
            return response
        } catch (e: Exception) {
            refreshBalance()
            throw e
        }

    }

    /**
     * Only the first pack set seeds the raw offer and the chosen pack; later calls change nothing.
     */
    fun setChosenPack(chosenPack: Offer) {
        viewModelScope.launch { setChosenPackBlock(chosenPack) }
    }

    fun selectPack(pack: Offer) {
        viewModelScope.launch { selectPackBlock(pack) }
    }

    fun setPaymentOptions(option: PaymentOption) {
        viewModelScope.launch { setPaymentOptionsBlock(option) }
    }

    /**
     * Fire-and-forget: the caller does not wait for the refresh of the balance the chosen pack is
     * paid from. Any failure is logged and dropped, so this never throws into purchasePackage's
     * catch block.
     */
    fun refreshBalance() {
        viewModelScope.launch { refreshBalanceBlock() }
    }
}
