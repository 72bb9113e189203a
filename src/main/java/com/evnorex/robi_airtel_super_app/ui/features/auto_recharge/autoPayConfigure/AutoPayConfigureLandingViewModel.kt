/*
 * Backs the auto-pay setup screen. It loads the profile, the recharge info and the settlement
 * list, and exposes state flows for the chosen dropdown entry per settlement, the chosen scheduler
 * tab, and the error text for the number and amount fields. Each edit to the number or amount
 * stores the latest value, then starts a debounced check in a helper class; the helper runs on the
 * IO dispatcher and writes back into the internal flows. Whenever the settlement fetch runs its
 * block, it replaces every selection with first entries, so handleInitialSelection must run after
 * fetchData or its choices are overwritten.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySettlementResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayValidationErrorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class AutoPayConfigureLandingViewModel @Inject constructor(
    private val autoPayRepository: AutoPayRepository,
    private val profileRepository: ProfileRepository,
    private val billingRepository: BillingRepository,
    internal val context: Context
) : ViewModel() {

    val profileFlow = profileRepository.observeProfile()

    /**
     * The amount check reads the minimum recharge from here, and fetchData also calls it; the
     * block asks the repository for a forced refresh.
     */
    internal val rechargeInfoFetcher = CachedDataFetcher.create {
        billingRepository.getBillingForNumber(null, forceRefresh = true)
    }

    private val settlementFetcher = CachedDataFetcher.create {
        autoPayRepository.fetchSubscribeAutoPayData().also { response ->
            val initial = HashMap<Int, DropdownItem?>()
            // Each settlement index gets its first dropdown entry. For example, items [[A, B], [],
            // null] give {0: A, 1: null, 2: null}.
            response?.items?.forEachIndexed { index, settlement ->
                initial[index] = settlement?.dropdownItems?.firstOrNull()
            }
            // This replaces any earlier selection, including one made by handleInitialSelection.
            selectedItems.value = initial
        }
    }

    /**
     * Keyed by settlement index, holding the chosen dropdown entry or null. It is internal so the
     * helper classes can write to it.
     */
    internal val selectedItems = MutableStateFlow<HashMap<Int, DropdownItem?>>(hashMapOf())
    val selectedItemsState = selectedItems.asStateFlow()

    internal val mobileNumberError = MutableStateFlow<String?>(null)
    val mobileNumberErrorState = mobileNumberError.asStateFlow()

    internal val amountError = MutableStateFlow<String?>(null)
    val amountErrorState = amountError.asStateFlow()

    /**
     * Stays at -1, meaning no tab, until onTabSelected or handleInitialSelection sets it.
     */
    internal val selectedSchedulerIndex = MutableStateFlow(-1)
    val selectedSchedulerIndexState = selectedSchedulerIndex.asStateFlow()

    /**
     * Each field has its own debouncer, so the number and amount checks are scheduled apart.
     */
    private val mobileDebouncer = Debouncer(viewModelScope)
    private val amountDebouncer = Debouncer(viewModelScope)

    /** Checks the number against the amount once typing pauses for half a second. */
    fun validateMobileNumber(mobileNumber: String, amount: String) {
        mobileDebouncer.debounce({
            AutoPayConfigureLandingViewModelValidateMobileNumber(this, mobileNumber, amount).invoke()
        }, 500L)
    }

    /** Checks the amount against the number once typing pauses for half a second. */
    fun validateAmount(amount: String, mobileNumber: String) {
        amountDebouncer.debounce({
            AutoPayConfigureLandingViewModelValidateAmount(amount, this, mobileNumber).invoke()
        }, 500L)
    }

    /**
     * Returns the server's message for this number and amount pair, or null. isMobileNumber tells
     * the request which field is being checked. An HTTP error yields the message parsed from its
     * body, and any other failure is logged and yields null.
     */
    internal suspend fun validate(
        mobileNumber: String,
        amount: String,
        isMobileNumber: Boolean,
    ): String? = try {
        // No request is made until both fields hold text. An amount that is not an integer is sent
        // as null.
        if (amount.isBlank()) null
        else if (mobileNumber.isBlank()) null
        else billingRepository.getRechargeOffer(
            RechargeOfferRequest(
                amount.parseIntOrNull(),
                mobileNumber,
                isMobileNumber,
                Rechargetype.autopay,
                null
            )
        )?.message
    } catch (e: HttpException) {
        // Try to parse different error models and extract message
        try {
            // The body is read once into a string, so both parse attempts below use the same text.
            val errorBody = e.response()?.errorBody()?.string()
            var errorMessage: String? = null

            if (errorBody != null) {
                val autoPayError = try {
                    Gson().fromJson(errorBody, AutoPayValidationErrorResponse::class.java)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }

                errorMessage = autoPayError?.error?.message

                // The auto-pay error shape is tried first, and the common error shape only when it
                // gave no message.
                if (errorMessage == null) {
                    val common = try {
                        Gson().fromJson(errorBody, CommonError::class.java)
                    } catch (ex: Exception) {
                        logException(ex)
                        null
                    }
                    errorMessage = common?.error?.message
                }

                errorMessage
            } else null
        } catch (ex: Exception) {
            // Cancellation is rethrown so that a superseded or cleared coroutine still stops
            // instead of returning null.
            if (ex is CancellationException) throw ex
            Logger.t("SAFELY_HANDLED").d(ex)
            null
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Logger.t("SAFELY_HANDLED").d(e)
        null
    }



    /**
     * Loads the profile if none is held and the recharge info that supplies the minimum amount, then
     * returns the settlement list.
     */
    suspend fun fetchData(): AutoPaySettlementResponse? {
        profileRepository.getProfile(false)

        rechargeInfoFetcher.fetchData(false)

        // The profile and recharge info results are not used here; only the settlement result is
        // returned.
        return settlementFetcher.fetchData(false)
    }

    // The latest number and amount typed, so each check can be made against the other field.
    private var enteredMsisdn = ""
    private var enteredAmount = ""

    fun onTabSelected(index: Int) {
        selectedSchedulerIndex.value = index
    }

    /** A new map is set so the StateFlow sees a changed value and emits. */
    fun onItemSelected(index: Int, item: DropdownItem?) {
        selectedItems.value = HashMap(selectedItems.value).apply { this[index] = item }
    }

    /**
     * The amount is stored first so a later number edit is checked against it.
     */
    fun onValueChange(amount: String) {
        enteredAmount = amount
        validateAmount(amount, enteredMsisdn)
    }

    /**
     * The number is stored first so a later amount edit is checked against it.
     */
    fun onMobileNumberChange(mobileNumber: String) {
        enteredMsisdn = mobileNumber
        validateMobileNumber(mobileNumber, enteredAmount)
    }

    /** Preselects the scheduler and dropdown entries of the item being edited. */
    fun handleInitialSelection(settlements: List<Settlement?>?, schedulerKey: String?, dropdownKey: String?) {
        AutoPayConfigureLandingViewModelHandleInitialSelection(settlements, schedulerKey, this, dropdownKey).invoke()
    }
}
