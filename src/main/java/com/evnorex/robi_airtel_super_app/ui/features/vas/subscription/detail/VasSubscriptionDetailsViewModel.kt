/*
 * Holds the state of a screen for subscribing to a value-added pack and paying for it, with all
 * state kept in coroutine flows. The selected pack drives the payment options and the invoice, and
 * recharge info drives the minimum recharge amount. The selected option, method or saved method,
 * receipt flag and email combine into canProceedToPayment. getRechargeInfo loads billing data once
 * and preselects a primary payment method. onProceedClicked turns the current selection into a
 * one-shot event on paymentEvents for the screen to act on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscriptionErrorResponse
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GenerateRoutePayloadForVasOtpScreenUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPackageInvoiceUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class VasSubscriptionDetailsViewModel @Inject constructor(
    val vasRepository: VasRepository,
    private val billingRepository: BillingRepository,
    private val getVasPaymentOptionsUseCase: GetVasPaymentOptionsUseCase,
    private val getVasPackageInvoiceUseCase: GetVasPackageInvoiceUseCase,
    val generateRoutePayloadForVasOtpScreenUseCase: GenerateRoutePayloadForVasOtpScreenUseCase,
) : ViewModel() {

    // State holders
    private val _vasDetails = MutableStateFlow<VasDetails?>(null)
    val vasDetails: StateFlow<VasDetails?> = _vasDetails.asStateFlow()

    private val _selectedPack = MutableStateFlow<VasPack?>(null)
    val selectedPack: StateFlow<VasPack?> = _selectedPack.asStateFlow()
    // Writable view of the selection, for the pack preselection by id.
    val selectedPackState: MutableStateFlow<VasPack?> get() = _selectedPack

    private val _rechargeInfo = MutableStateFlow<RechargeInfoResponse?>(null)
    val rechargeInfo: StateFlow<RechargeInfoResponse?> = _rechargeInfo
    /**
     * Fallback minimum used until recharge info arrives, or when the response has no minimum.
     */
    val defaultRechargeAmount: Float = 20.0f
    /**
     * A response minimum of 50 gives 50.0, while a null response or a null minimum gives 20.0. The
     * upstream is kept alive for five seconds after the last collector leaves.
     */
    val minRechargeAmount: StateFlow<Float> =
        rechargeInfo.map { it?.minRechargeAmount?.toFloat() ?: defaultRechargeAmount }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), defaultRechargeAmount)

    // Derived StateFlows
    val paymentOptions: StateFlow<List<VasPackBuyingOption>> =
        selectedPack.flatMapLatest { pack ->
            getVasPaymentOptionsUseCase.getPaymentOptions(pack, minRechargeAmount)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    private val _selectedOption = MutableStateFlow<VasPackBuyingOption?>(null)
    val selectedOption: StateFlow<VasPackBuyingOption?> = _selectedOption.asStateFlow()
    val selectedOptionState: MutableStateFlow<VasPackBuyingOption?> get() = _selectedOption

    /**
     * Null selections are skipped, so clearing the pack keeps the last invoice. Only the pack's
     * total price is passed on.
     */
    val packInvoice: StateFlow<VasPackageInvoiceUIModel?> =
        selectedPack.filterNotNull().distinctUntilChanged().flatMapLatest { pack ->
            getVasPackageInvoiceUseCase.getInvoice(pack.price?.totalPrice)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _selectedSavedPaymentMethod = MutableStateFlow<SavedMethod?>(null)
    val selectedSavedMethod: StateFlow<SavedMethod?> = _selectedSavedPaymentMethod.asStateFlow()
    private val _selectedMethod = MutableStateFlow<Method?>(null)
    val selectedMethod: StateFlow<Method?> = _selectedMethod.asStateFlow()

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    // For email field and terms (for SSLCommerz)
    private val _isTermsAccepted = MutableStateFlow(false)
    val isTermsAccepted: StateFlow<Boolean> = _isTermsAccepted.asStateFlow()

    private val _userInput = MutableStateFlow("")
    val userInput: StateFlow<String> = _userInput.asStateFlow()

    /**
     * Branch order matters. Any Balance option passes before methods are checked. A saved method
     * alone counts as a choice. For sslcommerz with the receipt flag on, the email must be present
     * and valid. For example, sslcommerz with the flag on and an empty input gives false, while
     * the same with the flag off gives true.
     */
    val canProceedToPayment: StateFlow<Boolean> = combine(
        selectedOption, selectedMethod, selectedSavedMethod, isTermsAccepted, userInput
    ) { option, method, savedMethod, termsAccepted, input ->
        when {
            option == null -> false
            option is VasPackBuyingOption.Balance -> true
            method == null && savedMethod == null -> false
            method?.code == "sslcommerz" && termsAccepted -> input.isNotEmpty() && input.isValidEmail()
            else -> true
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val _paymentStatus = MutableStateFlow<VasSubscriptionErrorResponse?>(null)
    val paymentStatus: MutableStateFlow<VasSubscriptionErrorResponse?> = _paymentStatus

    private val _paymentError = MutableStateFlow<CommonError.Error?>(null)
    val paymentError: MutableStateFlow<CommonError.Error?> = _paymentError

    /**
     * With no replay, an event emitted while nothing collects is dropped, so the screen must be
     * collecting before proceed or onProceedClicked runs.
     */
    private val _paymentEvents = MutableSharedFlow<VasPaymentEvent>()
    val paymentEvents = _paymentEvents.asSharedFlow()

    private val _pendingOtpRoute = MutableStateFlow<String?>(null)
    val pendingOtpRoute: StateFlow<String?> = _pendingOtpRoute.asStateFlow()
    // Holds the Google Pay token until the subscription request is built.
    val pendingOtpRouteState: MutableStateFlow<String?> get() = _pendingOtpRoute

    /**
     * The option is cleared because the payment options are rebuilt for the new pack.
     */
    fun selectVasPack(pack: VasPack) {
        _selectedPack.value = pack
        _selectedOption.value = null
    }

    fun selectBuyOption(option: VasPackBuyingOption) {
        _selectedOption.value = option
    }

    /**
     * Writes into the same flag that isSubmitting exposes. Selecting any method resets it to
     * false.
     */
    fun toggleSavePaymentMethod(checked: Boolean) {
        _isSubmitting.value = checked
    }

    /**
     * This flag is the one canProceedToPayment checks before it requires an email for sslcommerz.
     */
    fun toggleGetReceipt(checked: Boolean) {
        _isTermsAccepted.value = checked
    }

    fun updateMailAddressForSslPaymentReceipt(mailAddress: String) {
        _userInput.value = mailAddress
    }

    fun proceed() {
        viewModelScope.launch {
            _paymentEvents.emit(VasPaymentEvent.ProceedToOtp)
        }
    }

    /**
     * Returns early once data is loaded. A null response leaves the state null, so a later call
     * tries again.
     */
    suspend fun getRechargeInfo() {
        if (_rechargeInfo.value != null) return
        val response = billingRepository.getBillingForNumber(isPinless = true) ?: return
        _rechargeInfo.emit(response)

        // Select default payment method
        val primarySavedMethod = response.savedMethods?.firstOrNull { it?.isPrimary == true }
        if (primarySavedMethod != null) {
            selectSavedMethod(primarySavedMethod)
        } else {
            response.methods?.firstOrNull { it?.isPrimary == true }?.let { selectPaymentMethod(it) }
        }
    }

    /**
     * A null eligibility result keeps whatever details were emitted before.
     */
    suspend fun getVasDetails(key: String?) {
        vasRepository.checkVasEligibility(key)?.let {
            _vasDetails.emit(it)
        }
    }

    fun onProceedClicked() {
        val option = selectedOption.value
        val savedMethod = selectedSavedMethod.value
        val method = selectedMethod.value

        // Compared by equality with Balance(true), so only such a Balance option skips the method
        // checks and goes straight to the OTP event.
        if (option == VasPackBuyingOption.Balance(true)) {
            proceed()
            return
        }

        // A saved method wins over a regular method. Its migrateToPinless flag picks which
        // confirmation event is emitted.
        if (savedMethod != null) {
            viewModelScope.launch {
                if (savedMethod.migrateToPinless == true) {
                    _paymentEvents.emit(VasPaymentEvent.ShowPinlessConfirmation)
                } else {
                    _paymentEvents.emit(VasPaymentEvent.ShowBkashNagadConfirmation)
                }
            }
            return
        }

        if (method?.code == "gpay") {
            viewModelScope.launch {
                _paymentEvents.emit(VasPaymentEvent.LaunchGooglePay)
            }
            return
        }

        // Any other regular method, or no method at all, ends in the ProceedToOtp event.
        proceed()
    }

    fun selectPaymentMethod(paymentMethod: Method) {
        // Also clears the receipt flag and email, so a new choice never inherits the previous
        // method's input.
        _selectedMethod.value = paymentMethod
        _selectedSavedPaymentMethod.value = null // Ensure only one method is selected
        _isSubmitting.value = false // Always reset
        _isTermsAccepted.value = false // Reset terms
        _userInput.value = ""
    }

    fun selectSavedMethod(savedPaymentMethod: SavedMethod) {
        _selectedSavedPaymentMethod.value = savedPaymentMethod
        _selectedMethod.value = null // Ensure only one method is selected
        _isSubmitting.value = false // Always reset
        _isTermsAccepted.value = false // Reset terms
        _userInput.value = ""
    }
}
