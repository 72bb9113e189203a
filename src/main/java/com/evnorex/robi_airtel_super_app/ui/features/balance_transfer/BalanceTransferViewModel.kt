/*
 * Holds the state for splitting a balance transfer across several recipient rows, each a Breakdown
 * kept under an integer id in a map inside a StateFlow. Screen edits go through
 * updateBreakdownAmount, updateBreakdownMsisdn, addBreakdown and removeBreakdown, which copy the
 * map, write the new copy and then run checks. validate runs local checks and, when they pass, a
 * remote number check through validateFromRemote. These paths end in validateWhole, which folds
 * rows, totals, limits and the current balance into one validity flag. initialize loads the
 * balance and eligibility, and its collection keeps running until its coroutine is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.BreakdownValidationType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.BalanceTransferRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class BalanceTransferViewModel @Inject constructor(
    val balanceTransferRepository: BalanceTransferRepositoryImpl,
    contactRepository: ContactRepositoryImpl,
    val profileRepository: ProfileRepository,
    @ApplicationContext val context: Context,
    mainRepository: MainRepository
) : ViewModel() {
    /**
     * Balance cached by initialize and used by validate for the funds check. It is Float.MAX_VALUE
     * when the balance's isVisible() returns true, which makes that check never fail, and it stays
     * 0 before initialize, so any positive total fails.
     */
    var mainBalance = 0f

    val profileFlow = profileRepository.observeProfile()
    /**
     * Null until a balance exists; otherwise the main balance, with the prepaid flag taken from
     * the profile's paytype. It re-emits whenever either source changes.
     */
    val mainBalanceFlow =
        combine(mainRepository.observeBalance(), mainRepository.observeProfile()) { balance, profile ->
            val isPrepaid = profile?.paytype == PayType.prepaid
            balance?.toMainBalance(isPrepaid)
        }

    /**
     * Overall form validity, written by validateWhole and set to false by validateFromRemote while
     * its request runs.
     */
    private val validityState = MutableStateFlow<Boolean>(false)

    val validity = validityState.asStateFlow()

    /**
     * Rows keyed by id; addBreakdown picks max key plus one, so removing the highest id lets that
     * id be reused.
     */
    private val breakdownMapState = MutableStateFlow<Map<Int, Breakdown>>(emptyMap())

    /*
   * Wraps the breakdown state so that every write to it is logged.
   * */
    private val breakdownMapWrapper =
        object : MutableStateFlow<Map<Int, Breakdown>> by breakdownMapState {
            // Reads pass straight to the backing state; plain assignments log under the
            // VALUETRACKC tag before storing.
            override var value: Map<Int, Breakdown>
                get() = breakdownMapState.value
                set(value) {
                    Logger.t("VALUETRACKC").d(value)
                    breakdownMapState.value = value
                }

            override suspend fun emit(value: Map<Int, Breakdown>) {
                Logger.t("VALUETRACKA").d(value)
                breakdownMapState.emit(value)
            }


            // Routed to updateBreakdowns; a plain value write cannot suspend or be dropped, so
            // returning true matches what the delegate would report.
            override fun tryEmit(value: Map<Int, Breakdown>): Boolean {
                updateBreakdowns(value)
                return true
            }

            // Callable from the view model because the property is private, so Kotlin keeps the
            // anonymous object's type and its extra members visible; most writes in this class go
            // through it.
            fun updateBreakdowns(value: Map<Int, Breakdown>) {
                Logger.t("VALUETRACKB").d(value)
                breakdownMapState.value = value
            }

        }
    /**
     * Read-only view for the screen; value reads go through the wrapper's getter to the backing
     * state.
     */
    val breakdownMap = breakdownMapWrapper.asStateFlow()


    private val loadingState = MutableStateFlow(false)

    val loading = loadingState.asStateFlow()

    /**
     * Precondition: id must be in the map, since getValue throws otherwise. Works on a snapshot
     * copied before the request, and each outcome writes that whole snapshot back.
     */
    private suspend fun validateFromRemote(id: Int) {
        val updatedBreakdowns = mutableMapOf<Int, Breakdown>().apply {
            putAll(breakdownMap.value)
        }
        validityState.value = false
        handleApiCall(


            onOtherException = { networkError ->
                updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(
                    errorMessage = context.getString(R.string.internal_server_error),
                    hasError = true,
                    errorFrom = BreakdownValidationType.REMOTE
                )

                breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
                validateWhole()
            },

            onHttpException = { networkError, errorCode, apiError ->
                updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(
                    errorMessage = apiError?.error?.message,
                    hasError = true,
                    errorFrom = BreakdownValidationType.REMOTE
                )
                breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
                validateWhole()
            },
            block = {
                Logger.t("VALUETRACKB-VALUE").d(updatedBreakdowns[id]?.amount)
                val result = balanceTransferRepository.validateNumber(updatedBreakdowns[id]?.msisdn.orEmpty())
                if (updatedBreakdowns[id]?.amount == breakdownMap.value[id]?.amount) {
                    // Applied only if the row's amount still matches the snapshot; an amount of
                    // 100 at request time but 150 now drops the result and leaves the newer row as
                    // it is.
                    updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(
                        errorMessage = result?.message,
                        hasError = false,
                        errorFrom = BreakdownValidationType.REMOTE,
                        paytype = result?.paytype
                    )
                    breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
                }
                validateWhole()
            }
        )

        // Runs after handleApiCall on every path, on top of the calls made inside its handlers.
        validateWhole()

    }

    /**
     * A given row is used as is; otherwise an empty row of recharge type is created.
     */
    fun addBreakdown(breakdown: Breakdown? = null) {
        val updatedBreakdowns = mutableMapOf<Int, Breakdown>().apply {
            putAll(breakdownMap.value)
        }

        // Row cap comes from eligibility, or 5 before it loads; at the cap nothing is added, but
        // the unchanged map is still written and validity recomputed.
        if (updatedBreakdowns.size < (eligibility.value?.maxMsisdnLimit ?: 5)) {
            // One above the largest key, or 0 for an empty map; keys {0, 2} give 3.
            val nextId = (updatedBreakdowns.keys.maxOrNull() ?: -1) + 1
            val breakdown = breakdown ?: Breakdown(rechargeType = Rechargetype.recharge)
            // The new row is checked against the minimum only once eligibility has loaded.
            eligibility.value?.let { eligibility ->
                breakdown?.validate(eligibility.minimumAmount)
            }
            updatedBreakdowns[nextId] = breakdown
        }
        breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
        validateWhole()
    }

    private val eligibilityState = MutableStateFlow<BalanceTransferEligibilityResponse?>(null)

    val eligibility = eligibilityState.asStateFlow()


    /**
     * A null response keeps the previous eligibility; loading is switched off only if
     * getEligibility returns normally.
     */
    suspend fun fetchEligibility() {
        loadingState.value = true
        balanceTransferRepository.getEligibility()?.let {
            eligibilityState.value = (it)
        }
        loadingState.value = false
    }


    /**
     * The fee is flat per row and added for each row whose number passes isValidBdPhone, even with
     * a null amount; fee 5 with valid rows of 100 and 50 gives 160.
     */
    fun totalWithFee(): Float {
        var total = 0f
        breakdownMap.value.entries.forEach {
            if (it.value.msisdn != null && isValidBdPhone(it.value.msisdn!!)) {
                total += (eligibility.value?.fee ?: 0).toFloat() + (it.value.amount ?: 0).toFloat()
            }
        }
        return total
    }

    /**
     * Sums only rows with a valid number and a non-null amount, without fees; the same rows give
     * 150.
     */
    fun totalAmount(): Float {
        return breakdownMap.value.entries.sumOf {
            if (it.value.msisdn != null && isValidBdPhone(it.value.msisdn!!) && it.value.amount != null) {
                (it.value.amount ?: 0).toDouble()
            } else {
                0.0
            }
        }.toFloat()
    }

    /**
     * Suspends for the first balance, then for eligibility, and then never returns, because
     * collecting a StateFlow does not complete; run it in a coroutine that can be cancelled.
     */
    suspend fun initialize() {
        val balance = mainBalanceFlow.first()
        mainBalance = if (balance?.isVisible() == true) Float.MAX_VALUE else balance?.getAmount() ?: 0f
        fetchEligibility()
        eligibilityState.collectLatest {
            // Seeds a first row only when eligibility is present and no rows exist, so later
            // eligibility updates add nothing once rows are there.
            if (it != null && breakdownMap.value.isEmpty()) {
                viewModelScope.launch {
                    val breakdown = Breakdown(rechargeType = Rechargetype.recharge)
                    breakdown.validate(eligibility.value?.minimumAmount)
                    addBreakdown(breakdown)
                }
            }
        }
    }

    /**
     * Precondition: id exists. Writes the backing state directly, so only the explicit log call
     * records it, then suspends until validate finishes, remote check included.
     */
    suspend fun updateBreakdownAmount(id: Int, amount: Int?) {
        val updatedBreakdowns = mutableMapOf<Int, Breakdown>().apply {
            putAll(breakdownMap.value)
        }
        updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(amount = amount)
        Logger.t("VALUETRACKA").d(updatedBreakdowns)
        breakdownMapState.emit(updatedBreakdowns)
        validate(id)
    }


    /** Stores the number (and the picked contact's name) typed into a row, then checks the row. */
    suspend fun updateBreakdownMsisdn(id: Int, msisdn: String?, contactName: String?) {
        // Same flow as updateBreakdownAmount, without the log call.
        val updatedBreakdowns = breakdownMap.value.toMutableMap()
        updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(msisdn = msisdn, contactName = contactName)
        breakdownMapState.emit(updatedBreakdowns)
        validate(id)
    }

    /** Drops a row; the remaining rows keep their ids. */
    fun removeBreakdown(id: Int) {
        breakdownMapWrapper.updateBreakdowns(breakdownMap.value - id)
        // Other rows keep their messages; only the overall flag is recomputed.
        validateWhole()
    }

    /**
     * Both values are 0 before eligibility loads, giving 0; a limit of 10000 with 9500 transferred
     * gives 500, and the result turns negative once transfers exceed the limit.
     */
    fun remainingMonthly(): Int {
        return (eligibility.value?.monthlyLimit ?: 0) -
                (eligibility.value?.currentMonthTransferredAmount ?: 0)
    }

    fun remainingDaily(): Int {
        return (eligibility.value?.dailyLimit ?: 0) -
                (eligibility.value?.todayTransferredAmount ?: 0)
    }


    /**
     * Job of the latest validate call; each call cancels the previous one before starting its own.
     */
    @Volatile
    private var validationJob: Deferred<Unit>? = null

    suspend fun validate(id: Int) {
        validationJob?.cancel()
        // Flagged entries are replaced with cleared copies before the recursive call, so an entry
        // only triggers it once.
        val validationJob = viewModelScope.async {
            // Rows flagged by an earlier failed daily, min/max or balance check are rechecked
            // first, so an edit that frees room clears their stale errors.
            breakdownMap.value.forEach {
                if (it.value.shouldRevalidateInNextValidation) {
                    val cleared = it.value.copy(hasError = false, errorFrom = null)
                    cleared.shouldRevalidateInNextValidation = false
                    breakdownMapWrapper.updateBreakdowns(breakdownMap.value + (it.key to cleared))
                    validate(it.key)
                }
            }
            // Read after the rechecks above, which may have replaced entries.
            val updatedBreakdowns = mutableMapOf<Int, Breakdown>().apply {
                putAll(breakdownMap.value)
            }
            val currentBreakdown = updatedBreakdowns.getValue(id)
            // Rows sharing this row's number, this row included, so more than one entry means a
            // duplicate.
            val sameNumbers = mutableMapOf<Int, Breakdown>()
            // Within each group of checks, a later failing check replaces the earlier message
            var msgError = false
            var errorMsg: String? = null
            updatedBreakdowns.forEach {
                if (it.value.msisdn == currentBreakdown.msisdn) {
                    sameNumbers[it.key] = it.value
                }
            }
            if (sameNumbers.size > 1) {
                msgError = true
                errorMsg = context.getString(R.string.error_duplicate_msisdn)
            }
            // A null or empty number skips the format check.
            currentBreakdown.msisdn?.let { msisdn ->
                if (msisdn.isNotEmpty() && !isValidBdPhone(msisdn)) {
                    msgError = true
                    errorMsg = context.getString(R.string.error_invalid)
                }
            }
            var amountMsgError = false
            var amountErrorMsg: String? = null
            // Amount checks run only when this row has an amount, yet they compare form-wide
            // totals, so other rows' amounts can make this row fail. The order is monthly, daily,
            // min/max, then balance, and the last failure sets the message: an amount of 5 under a
            // minimum of 10, with totals over the balance, shows the no-funds message.
            currentBreakdown.amount?.let { amount ->
                val eligibility = eligibility.value
                if (totalAmount() > remainingMonthly()) {
                    amountMsgError = true
                    amountErrorMsg = context.getString(
                        R.string.monthly_limit_reached,
                        localizeString(eligibility?.monthlyLimit.toString())
                    )
                }
                if (totalAmount() > remainingDaily()) {
                    // Daily, min/max and balance failures flag the row for a recheck at the start
                    // of the next validate call; the monthly failure does not.
                    currentBreakdown.shouldRevalidateInNextValidation = true
                    amountMsgError = true
                    amountErrorMsg = context.getString(
                        R.string.daily_limit_reached,
                        localizeString(eligibility?.dailyLimit.toString())
                    )
                }
                val min = eligibility?.minimumAmount
                val max = eligibility?.maximumAmount
                if (min != null && max != null) {
                    if (amount < min) {
                        currentBreakdown.shouldRevalidateInNextValidation = true
                        amountMsgError = true
                        amountErrorMsg = context.getString(
                            R.string.min_recharge_amount,
                            localizeString(min.toString())
                        )
                    } else if (amount > max) {
                        currentBreakdown.shouldRevalidateInNextValidation = true
                        amountMsgError = true
                        amountErrorMsg = context.getString(
                            R.string.max_recharge_amount,
                            localizeString(max.toString())
                        )
                    }
                }
                // Uses the mainBalance field cached by initialize, not a fresh read as in
                // validateWhole.
                if (totalWithFee() > mainBalance) {
                    currentBreakdown.shouldRevalidateInNextValidation = true
                    amountMsgError = true
                    amountErrorMsg = context.getString(R.string.no_more_fund)
                }
            }

            // A number error's message wins over an amount error's, because errorMsg is tried
            // first.
            if (msgError || amountMsgError) {
                updatedBreakdowns[id] = currentBreakdown.copy(
                    errorMessage = errorMsg ?: amountErrorMsg, hasError = true
                )
                breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
            } else {
                // Only messages from a local check are cleared; a REMOTE message stays until the
                // remote check rewrites it.
                if (updatedBreakdowns.getValue(id).errorFrom == BreakdownValidationType.LOCAL) {
                    updatedBreakdowns[id] = updatedBreakdowns.getValue(id).copy(errorMessage = null)
                    breakdownMapWrapper.updateBreakdowns(updatedBreakdowns)
                }
                // The remote check is skipped when msisdn is null or an empty string.
                if (!currentBreakdown.msisdn.isNullOrEmpty())
                    validateFromRemote(id)
            }

            validateWhole()

        }
        this.validationJob = validationJob


        // Suspends the caller until this job ends; if a later validate call cancels it, await
        // throws CancellationException here.
        this.validationJob?.await()
    }

    /**
     * Returns at once; the result arrives later through validityState from a coroutine in
     * viewModelScope.
     */
    fun validateWhole() {
        var creationState = true
        viewModelScope.launch {
            // The predicate's last expression is tryEmit's true, so the block runs for the first
            // balance only, read fresh here rather than from the cached field.
            mainBalanceFlow.first {
                val mainBalance = if (it?.isVisible() == true) {
                    Float.MAX_VALUE
                } else it?.getAmount() ?: 0f
                breakdownMap.value.forEach {
                    // Any row with an error or without an amount makes the form invalid.
                    if (it.value.hasError == true) {
                        creationState = false
                    }
                    if (it.value.amount == null) {
                        creationState = false
                    }
                }

                // Also invalid with nothing to pay; fee 5, one valid row of 100 and a balance of
                // 104 give 105 > 104, so false.
                if (totalWithFee() == 0f || totalWithFee() > mainBalance) {
                    creationState = false
                }
                if (totalAmount() > remainingDaily() || totalAmount() > remainingMonthly()) {
                    creationState = false
                }
                // tryEmit on a MutableStateFlow always succeeds, just like setting value.
                validityState.tryEmit(creationState)
            }
        }


    }
}
