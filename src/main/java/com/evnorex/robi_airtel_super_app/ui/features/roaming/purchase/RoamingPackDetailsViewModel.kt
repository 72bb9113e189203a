package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.toPackageProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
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
import com.evnorex.robi_airtel_super_app.gen_utils.combineMany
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RoamingPackDetailsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val roamingRepository: RoamingRepository,
    private val packageRepository: PackageRepository,
    getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    private val getRoamingPackPaymentOptionsUseCase: GetRoamingPackPaymentOptionsUseCase,
    private val getPackInvoiceUseCase: GetPackInvoiceUseCase,
    private val getSupportedCountriesUseCase: GetSupportedCountriesUseCase,
    private val getRoamingBalanceUseCase: GetRoamingBalanceUseCase,
) : ViewModel() {
    private val _offer = MutableStateFlow<Offer?>(null)
    val offer = _offer.asStateFlow()

    private val _chosenPack = MutableStateFlow<Offer?>(null)
    val chosenPack = _chosenPack.asStateFlow()

    private val _roamingStatus = MutableStateFlow<RoamingStatusResponse?>(null)
    val roamingStatus = _roamingStatus.asStateFlow()

    /**
     * Emits only after all four sources have emitted at least once. Null balances are dropped, so
     * invoiceData waits until a balance can be built.
     */
    val availableBalance = combine(
        chosenPack,
        profileRepository.observeProfileSnapshot().map { it.isPostpaid },
        profileRepository.observeProfileChanges(),
        roamingRepository.observeStatus()
    ) { pack, isPostpaid, mainBalance, roamingBalance ->
        val isUsd = pack?.price?.isUsd == true
        // The pack's price currency and its USD category are passed separately, so each can differ
        // from the other.
        val packIsUsd = pack?.isUsdCategoryPack == true
        getRoamingBalanceUseCase.buildRoamingBalance(
            isUsd,
            isPostpaid,
            mainBalance,
            roamingBalance,
            packIsUsd
        )
    }
        .filterNotNull()


    private val roamingCountries = chosenPack.map { pack ->
        getSupportedCountriesUseCase(pack)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    private val _showCountryPurchase = MutableStateFlow(true)
    val showCountryPurchase = _showCountryPurchase.asStateFlow()
    private val otherPacks = combine(_offer.mapNotNull { it }, availableBalance) { pack, balance ->
        roamingRepository.otherPacks(pack, balance)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val paymentOptions = _chosenPack.filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { pack ->
            getRoamingPackPaymentOptionsUseCase(pack)
        }
        .onEach { options -> _selectedPaymentOption.value = options.firstOrNull() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val _selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val selectedPaymentOption = _selectedPaymentOption.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Recomputed whenever the profile or the selected payment option changes. A null type is
     * passed when nothing is selected.
     */
    private val loanDetails = combine(
        profileRepository.observeProfileChanges(),
        _selectedPaymentOption
    ) { profileChanges, paymentOption ->
        profileChanges.loanDetails(paymentOption?.type)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds an empty InvoiceData until all three inputs emit. The first invoice may be computed
     * with a null payment option.
     */
    private val invoiceData = combine(
        _chosenPack.filterNotNull().distinctUntilChanged(),
        availableBalance,
        selectedPaymentOption
    )
    { pack, bal, selectedPaymentOption ->
        getPackInvoiceUseCase.invoiceData(pack, selectedPaymentOption, bal)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InvoiceData())

    /**
     * Emits true only when every listed value is non-null.
     */
    val packDetails = combineMany(
        loanDetails,
        _chosenPack,
        selectedPaymentOption,
        invoiceData,
    ).map { values ->
        values.all { it != null }
    }.flowOn(Dispatchers.IO)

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
        val response = roamingRepository.setPassportVisible(false)
        _roamingStatus.emit(response)
    }

    suspend fun purchasePackage(isMyself: Boolean, rechargeInvoice: RechargeInitiateRequest?): PurchaseResponse? {
        // With no chosen pack, nothing is submitted and null is returned.
        val pack = chosenPack.value ?: return null
        // Stays null until fetchRoamingStatus has stored a response, so countryType is then null.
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
            // The recharge amount is replaced by the invoice total passed through ceilToInt. If
            // there is no recharge invoice, this stays null. A null total gives a null amount.
            val invoiceData = rechargeInvoice?.copy(amount = data.totalAmount?.let { it.ceilToInt() })
            val purchaseOption = _selectedPaymentOption.value?.toPurchaseOptions()
            val request = pack.toPackageProvisioningRequest(
                isMyself = isMyself,
                invoiceData = invoiceData,
                packageType = data.packageType,
                purchaseOption = purchaseOption,
                countryType = result
            )
            val response = packageRepository.submitPackage(request)
            refreshBalance()
            return response
        } catch (e: Exception) {
            refreshBalance()
            throw e
        }

    }

    /**
     * _offer is set before _chosenPack, and both get the same pack.
     */
    fun setChosenPack(chosenPack: Offer) {
        viewModelScope.launch {
            _offer.value = chosenPack
            _chosenPack.value = chosenPack
        }
    }

    /**
     * Fire-and-forget: the caller does not wait for the refresh. Any failure is swallowed, so this
     * never throws into purchasePackage's catch block.
     */
    fun refreshBalance() {
        viewModelScope.launch {
            try {
                roamingRepository.fetchRoamingStatus()
            } catch (e: Exception) {
            }
        }
    }
}
