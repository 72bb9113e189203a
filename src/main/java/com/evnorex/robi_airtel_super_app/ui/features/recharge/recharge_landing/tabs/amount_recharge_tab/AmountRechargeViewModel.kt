/*
 * Keeps the state of a recharge form in which each row (a Breakdown) pairs a number with an amount
 * and is stored under an integer key in one map flow. Each row edit copies that map, changes one
 * entry and publishes the copy. It then runs local checks (duplicate or invalid number, minimum
 * amount) and, after a 1500 ms debounce, asks the server for the row's offer, which makes the row
 * payable or flags it. The chosen payment method (plain or saved, with tokenized consent), the
 * paying number and the receipt address combine with the rows into isFetching, which says whether
 * paying is possible, and into the RechargeInitiateRequest built at payment time. The
 * minimum-amount check and the row limit use server values only after initiateRecharge has loaded
 * the recharge info.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.R
import kotlinx.coroutines.flow.first
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailUiData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import androidx.compose.ui.focus.FocusManager
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.BreakdownValidationType
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.Recharge
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RechargeUpsellOfferRepository
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoConsumerController
import com.evnorex.robi_airtel_super_app.ui.debugOnly.DebuggableMutableStateFlow
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * preferenceStorage is used only to build lastPurchasedOfferFlow. The context supplies localized
 * error strings and the fallback contact name, and it is also passed to the loan helper.
 */
@HiltViewModel
class AmountRechargeViewModel @Inject constructor(
    val billingRepository: BillingRepository,
    val contactRepository: ContactRepositoryImpl,
    val rechargeUpsellOfferRepository: RechargeUpsellOfferRepository,
    val profileRepository: ProfileRepository,
    preferenceStorage: PreferenceStorage,
    @ApplicationContext val context: Context,
) : ViewModel() {

    var pendingPair: Pair<*, *>? = null

    var pendingMsisdn: String? = null

    /**
     * Each emission makes breakdownMap emit again, and initiateRecharge takes the signed-in number
     * from the first non-null value.
     */
    val profileFlow = profileRepository.profileFlow()

    /**
     * Stays null until initiateRecharge loads it. While it is null, validateBreakdown skips the
     * minimum-amount check and addBreakdown caps the rows at 10.
     */
    private val _rechargeInfoData = MutableStateFlow<RechargeInfoResponse?>(null)
    val rechargeInfoData = _rechargeInfoData.asStateFlow()

    /**
     * A flow of the recharge info that skips the initial null, so collectors wait until the info
     * has been loaded.
     */
    val rechargeAuthInfo = lazy {
        rechargeInfoData.filterNotNull()
    }

    /**
     * Holds every row and is the one source for them. Writers always publish a new map instead of
     * changing the current one. Keys come from addBreakdown as one more than the largest key, so
     * after removing key 1 from 0,1,2 the next row gets 3, while after removing key 2 the next row
     * gets 2 again.
     */
    private val _rechargebreakdownMapStateFlow =
        DebuggableMutableStateFlow<Map<Int, Breakdown>>(HashMap())

    // index of the breakdown being checked and whether the check is running
    private val _dataValidationFlow = MutableStateFlow(Pair<Int?, Boolean>(null, false))

    /**
     * Because combine waits for both sources, this stays at its empty initial value until
     * profileFlow has emitted. It is started lazily by its first subscriber and keeps running
     * after that; refreshBreakdown and isFetching read it.
     */
    val breakdownMap: StateFlow<HashMap<Int, Breakdown>> =
        combine(_rechargebreakdownMapStateFlow, profileFlow) { breakdowns, _ ->
            HashMap(breakdowns)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = HashMap()
        )

    private val _isSpendAnalysisRequired = MutableStateFlow(false)
    val isSpendAnalysisRequired = _isSpendAnalysisRequired.asStateFlow()

    private val _availSuggestedOfferLoadingState = MutableStateFlow(false)
    val availSuggestedOfferLoadingState = _availSuggestedOfferLoadingState.asStateFlow()

    /**
     * Set by selectMethod and cleared by onSavedMethodSelected. Its code becomes the request's
     * paymentMethod only when no saved method is chosen.
     */
    private val _selectedMethod = MutableStateFlow<Method?>(null)
    val selectedMethod = _selectedMethod.asStateFlow()

    /**
     * Sent as saveMethod only when a plain method is chosen and that method has hasSavedOption
     * set; in every other case the request carries null.
     */
    private val _isSaveMethodChecked = MutableStateFlow(false)
    val isSaveMethodChecked = _isSaveMethodChecked.asStateFlow()

    /**
     * While this is false, the request's payingMsisdn is null whatever payingNumber holds.
     */
    private val _isPayingNumberEnabled = MutableStateFlow(false)
    val isPayingNumberEnabled = _isPayingNumberEnabled.asStateFlow()

    private val _payingNumber = MutableStateFlow<String?>(null)
    val payingNumber = _payingNumber.asStateFlow()

    /**
     * The pay type of the current profile, or null before a profile arrives or when it is null.
     * The upstream is kept for 5 s after the last subscriber leaves.
     */
    val connectionTypeFlow = profileRepository.profileFlow()
        .map { profile ->
            profile?.paytype
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Rows in the map's iteration order. The writers use LinkedHashMap copies, so this is the
     * order in which keys were inserted.
     */
    val breakdownListFlow: Flow<List<Breakdown>> = _rechargebreakdownMapStateFlow
        .map { it.values.toList() }
        .flowOn(Dispatchers.Default)

    private val _isUpsellOfferingTabShown = MutableStateFlow(false)
    val isUpsellOfferingTabShown = _isUpsellOfferingTabShown.asStateFlow()

    private val _selectedSavedMethod = MutableStateFlow<SavedMethod?>(null)
    val selectedSavedMethod = _selectedSavedMethod.asStateFlow()

    /**
     * Consent for a tokenized saved method. Both method selectors reset it to null, and the
     * request sends it only when the saved method is bkash of type tokenized.
     */
    private val _selectedSchemeStateFlow = MutableStateFlow<Boolean?>(null)
    val selectedSchemeStateFlow = _selectedSchemeStateFlow.asStateFlow()

    /**
     * Two separate instances: the whole-form pass is scheduled after 10 ms and the offer lookup
     * after 1500 ms.
     */
    private val _validationDebounce = Debouncer(viewModelScope)
    private val _offerFillDebounce = Debouncer(viewModelScope)

    /**
     * An empty list means the list has not been loaded yet. An empty server answer is stored as
     * empty, so the next call asks the server again.
     */
    val cachedRecentRechargeList = MutableStateFlow<List<RecentRechargeItem>>(emptyList())

    val autoConsumerController = AutoConsumerController<Any>()

    /** The landing's components read the state above under these names. */
    val rechargeInfo: StateFlow<RechargeInfoResponse?> get() = rechargeInfoData
    val validatedBreakdowns: StateFlow<Map<Int, Breakdown>> get() = breakdownMap
    val profileState: StateFlow<PayType?> get() = connectionTypeFlow
    val retryController get() = autoConsumerController

    /** The last recharge-specific offers answer; the fetch returns it instead of asking again. */
    val suggestedOffersSource = MutableStateFlow<RechargeSpecificOfferResponse?>(null)

    /**
     * Set only through setPaymentInProgress.
     */
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting = _isSubmitting.asStateFlow()

    /** Loan and upsell hints per breakdown, built on first use. */
    val deferredHelper = lazy {
        // The helper receives the mutable row flow itself, not a read-only view. The check flow is
        // mapped so that a null index becomes -1, turning (null, false) into (-1, false).
        RechargeLoanVMLogic(
            profileRepository,
            context,
            _rechargebreakdownMapStateFlow,
            _dataValidationFlow.map { (index, isLoading) -> Pair(index ?: -1, isLoading) },
            rechargeInfoData,
        )
    }

    val hasSavedOption get() = isSaveMethodChecked
    /**
     * Unlike the read-only flows above, these getters return the MutableStateFlow itself.
     */
    val tokenizedSelectionState get() = _selectedSchemeStateFlow
    val selectedMethodState get() = _selectedMethod
    val selectedSavedMethodState get() = _selectedSavedMethod

    /** E-mail receipt: whether the address field shows, and the address typed into it. */
    val isContactNameVisible = MutableStateFlow(false)
    val isContactNameVisibleState get() = isContactNameVisible
    val contactName = MutableStateFlow<String?>(null)
    val contactNameState get() = contactName

    fun updateHasSavedOption(checked: Boolean) {
        _isSaveMethodChecked.value = checked
    }

    /** A hidden address field sends no address. */
    fun handleContactNameVisibility() {
        // Call this after changing isContactNameVisible. While the field is shown, the typed
        // address is left as it is, and isFetching then requires it to be a valid e-mail.
        if (!isContactNameVisible.value) contactName.value = null
    }

    /** A plain method and a saved method exclude each other. */
    fun selectMethod(method: Method?) {
        // The consent belongs to a tokenized saved method, so it is reset along with the saved
        // method before the plain choice is stored.
        _selectedSchemeStateFlow.value = null
        _selectedSavedMethod.value = null
        _selectedMethod.value = method
        updateWholeValidation()
    }

    /**
     * Mirrors selectMethod: choosing a saved method clears the plain method and the consent.
     */
    fun onSavedMethodSelected(method: SavedMethod?) {
        _selectedSchemeStateFlow.value = null
        _selectedMethod.value = null
        _selectedSavedMethod.value = method
        updateWholeValidation()
    }

    /**
     * Paying is possible when no row has an error, a method or saved method is chosen, and a shown
     * receipt address is a valid e-mail.
     */
    val isFetching: StateFlow<Boolean> =
        combine(breakdownMap, _selectedMethod, _selectedSavedMethod, isContactNameVisible, contactName) { breakdowns, method, savedMethod, addressShown, address ->
            breakdowns.values.none { it.hasError == true } &&
                (method != null || savedMethod != null) &&
                (!addressShown || (!address.isNullOrEmpty() && address.isValidEmail()))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** True while a row is being checked. */
    val isRefreshing: StateFlow<Boolean> = _dataValidationFlow
        .map { it.second }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The total of all rows' amounts. */
    val breakdownMapFlow: Flow<Int> = breakdownMap.map { breakdowns -> breakdowns.values.sumOf { it.amount ?: 0 } }

    fun setPaymentInProgress(inProgress: Boolean) {
        _isSubmitting.value = inProgress
    }

    /** The bill: one line per row, and the total. */
    fun refreshBreakdown(): BillDetailUiData {
        // A row without a number shows an empty string and a missing amount counts as 0; rows of
        // 50 and 20 give a total of 70.0.
        val items = breakdownMap.value.values.map { BillDetailItem(it.msisdn.orEmpty(), (it.amount ?: 0).toFloat()) }
        return BillDetailUiData(ArrayList(items), items.sumOf { it.amount.toDouble() }.toFloat())
    }

    /**
     * Loads the recharge info for the signed-in number and fills the rows from the given number(s)
     * and amount.
     */
    suspend fun initiateRecharge(msisdn: String?, amount: Int?, rechargeType: Rechargetype, multipleMsisdn: List<String>?) {
        // Suspends until a non-null profile arrives. If the profile has no number, it returns
        // without loading anything.
        val number = profileFlow.filterNotNull().first().msisdn ?: return
        val info = billingRepository.getRechargeInfo(number, true)
        _rechargeInfoData.value = info
        // The given msisdn goes to the rows; without one, the signed-in number is used.
        handleRechargeInfo(info, multipleMsisdn, msisdn ?: number, rechargeType, amount, false)
    }

    /** Starts the payment of all rows with the chosen method (a Google Pay token goes as the card token). */
    suspend fun initiateRecharge(isPinless: Boolean, googlePayToken: String?): RechargeInitiateResponse? {
        // The request is built with no offer id. Pinless payment forces isTokenized to true;
        // otherwise the tokenized consent already in the request is kept.
        val request = getRechargeInitiateRequest(null)
        return billingRepository.initiatePayment(
            request.copy(cardToken = googlePayToken, isTokenized = if (isPinless) true else request.isTokenized)
        )
    }

    /** Closes the keyboard and adds an empty number field. */
    fun addRechargeNumberField(focusManager: FocusManager, analyticsManager: AnalyticsManager) {
        // The new row is empty and of the plain recharge type; nothing is added once the row limit
        // is reached.
        focusManager.clearFocus()
        addBreakdown(null)
    }

    val userProfile = profileRepository.profileFlow()

    /**
     * Emits the offer saved for the profile's number only while a profile is present; with no
     * profile it emits nothing.
     */
    val lastPurchasedOfferFlow =
        combine(preferenceStorage.observeLastPurchasedPack(), userProfile) { savedOffers, profile ->
            profile?.msisdn?.let { savedOffers?.get(it) }
        }.filterNotNull()

    /**
     * When this is null, suggestedOffers falls back to latestSuggestedOffers.
     */
    private val _cachedRechargeDataSuggestedOffer = MutableStateFlow<List<Any>?>(null)

    /**
     * This is a plain var, not a flow, so changing it alone does not make suggestedOffers emit
     * again.
     */
    var latestSuggestedOffers: List<Any> = emptyList()

    /**
     * An empty form always yields an empty list. With at least one row, the cached list is used if
     * it is non-null, otherwise latestSuggestedOffers.
     */
    val suggestedOffers: StateFlow<List<Any>> =
        combine(_cachedRechargeDataSuggestedOffer, breakdownListFlow) { offers, breakdowns ->
            if (breakdowns.isEmpty()) emptyList() else offers ?: latestSuggestedOffers
        }
            .flowOn(Dispatchers.Default)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyList()
            )

    /** The suggested offers that are packs, for the "packs you may like" row. */
    val suggestedOffersFlow: StateFlow<List<Offer>?> = suggestedOffers
        .map { offers -> offers.filterIsInstance<Offer>() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Payment method, paying number and consent still come from the current selection; only the
     * rows are replaced. With no breakdowns given, a single row is built from msisdn, amount and
     * rechargeType. The payment response is not returned.
     */
    suspend fun initiate(
        msisdn: String?,
        amount: Int?,
        rechargeType: Rechargetype,
        offerId: String? = null,
        isSuggestedOffer: Boolean = false,
        breakdowns: List<Breakdown>? = null,
    ) {
        withContext(Dispatchers.IO) {
            val items = breakdowns
                ?: listOf(Breakdown(msisdn = msisdn, amount = amount, rechargeType = rechargeType))
            billingRepository.initiatePayment(
                getRechargeInitiateRequest(offerId).copy(breakdown = items),
            )
        }
    }

    fun getRechargeInfoUiModel(recharge: Recharge?): RechargeInfoUiModel {
        // A missing recharge gives an empty number.
        val msisdn = recharge?.msisdn ?: ""
        val amount = (recharge?.amount).toString()
        // Any status other than "success", including null, maps to FAILED. The message is kept
        // only for "failed", so other non-success statuses get FAILED with no message.
        val status = if (recharge?.status == "success") RechargeStatus.SUCCESS else RechargeStatus.FAILED
        val message = if (recharge?.status == "failed") recharge?.message else null
        return RechargeInfoUiModel(msisdn, amount, status, message)
    }

    /**
     * index must be a key in the map, since getValue throws otherwise. Local checks run first; the
     * server lookup runs only when they pass.
     */
    fun validateBreakdown(
        index: Int,
        skipOfferFill: Boolean = false,
        isFromSuggestion: Boolean = false,
        skipApi: Boolean = false,
    ) {
        val breakdowns = LinkedHashMap<Int, Breakdown>()
        breakdowns.putAll(_rechargebreakdownMapStateFlow.value)
        val breakdown = breakdowns.getValue(index)
        // The filter includes the row itself, so a size above 1 means another row has the same
        // msisdn.
        val sameMsisdnBreakdowns = breakdowns.filter { it.value.msisdn == breakdown.msisdn }

        var numberError: String? = null
        var hasNumberError = false
        if (sameMsisdnBreakdowns.size > 1) {
            numberError = context.getString(R.string.duplicate_phone_number)
            hasNumberError = true
        }
        // Runs after the duplicate check, so a number that is both duplicated and invalid ends up
        // with the invalid-number message.
        if (!breakdown.msisdn.isNullOrEmpty()) {
            if (!(breakdown.msisdn as String).isValidBdPhone()) {
                numberError = context.getString(R.string.invalid_phone_number)
                hasNumberError = true
            }
        }

        var amountError: String? = null
        var hasAmountError = false
        // Skipped when the amount is empty, the info is not yet loaded or it has no minimum. With
        // a minimum of 20, an amount of 10 fails and the message shows 20 in localized digits.
        if (breakdown.amount != null) {
            val rechargeInfo = rechargeInfoData.value
            val amount = breakdown.amount!!
            val minRechargeAmount = rechargeInfo?.minRechargeAmount
            if (minRechargeAmount != null && amount < minRechargeAmount) {
                amountError = context.getString(
                    R.string.minimum_recharge_amount,
                    minRechargeAmount.toString().localizeString()
                )
                hasAmountError = true
            }
        }

        if (!hasNumberError && !hasAmountError) {
            // a locally raised error is cleared once the input is valid again
            if (breakdowns.getValue(index).errorFrom == BreakdownValidationType.LOCAL) {
                breakdowns[index] = breakdowns.getValue(index).copy(errorMessage = null)
                logMessage("ERROR_REMOVED. Skip Api : $skipApi", "SKIP_CALL")
                // The map is published here only when a local error was removed; otherwise this
                // branch writes nothing before the lookup.
                _rechargebreakdownMapStateFlow.value = breakdowns
            }
            // Marks the row as being checked, then after the 1500 ms debounce asks the server for the
            // row's offer: an answer makes the row payable (with its offer), a failure flags it.
            // Whole-form validation passes skipOfferFill, so it never reaches this step.
            if (breakdown.amount != null && breakdown.msisdn != null && !skipOfferFill && !skipApi) {
                _dataValidationFlow.value = Pair(index, true)
                val latestBreakdowns = LinkedHashMap<Int, Breakdown>()
                latestBreakdowns.putAll(_rechargebreakdownMapStateFlow.value)
                _offerFillDebounce.debounce({
                    val row = latestBreakdowns.getValue(index)
                    // On success the row is cleared of errors, and the offer title takes the
                    // error-message slot as the row's note. On failure the exception's message is
                    // shown and the row is flagged.
                    latestBreakdowns[index] = runCatching {
                        billingRepository.getRechargeOffer(RechargeOfferRequest(row.amount, row.msisdn, false, row.rechargeType))
                    }.fold(
                        { row.copy(hasError = false, errorMessage = it?.offerInfo?.title, errorFrom = BreakdownValidationType.REMOTE, offerInfo = it?.offerInfo, upsellOffer = it?.upsellOffer, paytype = it?.paytype, operator = it?.operator) },
                        { row.copy(hasError = true, errorMessage = it.message, errorFrom = BreakdownValidationType.REMOTE) }
                    )
                    _rechargebreakdownMapStateFlow.value = latestBreakdowns
                    // Ends the in-progress state for this index, which isRefreshing reports.
                    _dataValidationFlow.value = Pair(index, false)
                }, 1500L)
            }
        } else {
            // The number error wins over the amount error. Marking the error LOCAL lets a later
            // valid edit clear it in the branch above.
            breakdowns[index] = breakdowns.getValue(index).copy(
                errorMessage = numberError ?: amountError,
                hasError = true,
                errorFrom = BreakdownValidationType.LOCAL,
            )
            _rechargebreakdownMapStateFlow.value = breakdowns
        }
    }

    /**
     * With a limit of 3 and 3 rows already present, nothing is added, but the unchanged copy is
     * still published and the whole form is validated again.
     */
    fun addBreakdown(breakdown: Breakdown?) {
        val breakdowns = LinkedHashMap<Int, Breakdown>()
        breakdowns.putAll(_rechargebreakdownMapStateFlow.value)
        if (breakdowns.size < (rechargeInfoData.value?.maxAllowedRechargeNumber ?: 10)) {
            val key = (breakdowns.keys.maxOrNull() ?: -1) + 1
            val newBreakdown = breakdown ?: Breakdown(rechargeType = Rechargetype.recharge)
            // Applied only when the recharge info has been loaded.
            rechargeInfoData.value?.let { newBreakdown.validate(it.minRechargeAmount?.toInt()) }
            breakdowns[key] = newBreakdown
        }
        _rechargebreakdownMapStateFlow.value = breakdowns
        updateWholeValidation()
    }

    /** Stores the typed number with the contact name found for it, then checks the row again. */
    suspend fun updateBreakdownMsisdn(index: Int, msisdn: String?, contactName: String?) {
        val breakdowns = LinkedHashMap<Int, Breakdown>()
        breakdowns.putAll(_rechargebreakdownMapStateFlow.value)
        // An unknown index leaves the rows unchanged and skips validation.
        val breakdown = breakdowns[index] ?: return
        breakdowns[index] = breakdown.copy(msisdn = msisdn, contactName = contactName)
        _rechargebreakdownMapStateFlow.emit(breakdowns)
        validateBreakdown(index)
    }

    /**
     * Removing an unknown index changes nothing. Validating again lets the remaining rows
     * recompute their duplicate-number errors.
     */
    fun removeBreakdown(index: Int) {
        val breakdowns = LinkedHashMap<Int, Breakdown>()
        breakdowns.putAll(_rechargebreakdownMapStateFlow.value)
        breakdowns.remove(index)
        _rechargebreakdownMapStateFlow.value = breakdowns
        updateWholeValidation()
    }

    /**
     * Returns null for a null number. The contact lookup runs on the IO dispatcher.
     */
    suspend fun getContactNameByMsisdn(msisdn: String?) = withContext(Dispatchers.IO) {
        msisdn?.let { contactRepository.getContact(it)?.name }
    }

    suspend fun getRecentRechargeList(): List<RecentRechargeItem> {
        if (cachedRecentRechargeList.value.isNotEmpty()) {
            return cachedRecentRechargeList.value
        }
        val recentRecharges = billingRepository.getRecentRechargeList()
        val items = ArrayList<RecentRechargeItem>()
        if (recentRecharges == null) {
            cachedRecentRechargeList.value = items
            return items
        }
        for (item in recentRecharges) {
            // Items without a number are dropped. A number not found in the contacts gets the
            // localized "unknown" name.
            val msisdn = item.msisdn ?: continue
            val name = contactRepository.getContact(msisdn)?.name
                ?: context.getString(R.string.unknown)
            items.add(item.copy(name = name))
        }
        cachedRecentRechargeList.value = items
        return items
    }

    fun getRechargeInitiateRequest(offerId: String?): RechargeInitiateRequest {
        val request = RechargeInitiateRequest()
        // A saved method id that does not parse as an integer is sent as null.
        val savedMethodId = if (selectedSavedMethod.value != null) selectedSavedMethod.value?.id?.toIntOrNull() else null
        // The method code comes from the saved method when one is chosen, otherwise from the plain
        // method.
        val method = if (selectedSavedMethod.value != null) {
            selectedSavedMethod.value?.method
        } else {
            selectedMethod.value?.code
        }
        val breakdowns = _rechargebreakdownMapStateFlow.value.map { it.value }.toMutableList()
        val payingMsisdn = if (isPayingNumberEnabled.value) payingNumber.value else null
        val saveMethod = if (selectedSavedMethod.value == null && selectedMethod.value?.hasSavedOption == true) {
            isSaveMethodChecked.value
        } else {
            null
        }
        val tokenizedConsent = if (
            selectedSavedMethod.value?.method == "bkash" && selectedSavedMethod.value?.type == "tokenized"
        ) {
            selectedSchemeStateFlow.value
        } else {
            null
        }
        return request.copy(
            breakdown = breakdowns,
            paymentMethod = method,
            payingMsisdn = payingMsisdn,
            saveMethod = saveMethod,
            savedMethodId = savedMethodId,
            isTokenized = tokenizedConsent,
            offerId = offerId,
        )
    }

    /**
     * index must exist, since getValue throws otherwise. skipApi is passed through to control the
     * server lookup; afterwards the whole form is checked again.
     */
    suspend fun updateBreakdownAmount(index: Int, amount: Int?, skipApi: Boolean) {
        val breakdowns = LinkedHashMap<Int, Breakdown>()
        breakdowns.putAll(_rechargebreakdownMapStateFlow.value)
        breakdowns[index] = breakdowns.getValue(index).copy(amount = amount)
        _rechargebreakdownMapStateFlow.emit(breakdowns)
        validateBreakdown(index, skipApi = skipApi)
        updateWholeValidation()
    }

    fun updateWholeValidation() {
        // After 10 ms, every current row is checked with skipOfferFill, so only the local checks
        // run and no offer lookup starts.
        _validationDebounce.debounce({
            _rechargebreakdownMapStateFlow.value.keys.forEach { validateBreakdown(it, skipOfferFill = true) }
        }, 10L)
    }
}
