/*
 * Holds the account details screen's state as StateFlows and runs the calls that change it.
 * getBalanceHistory loads the balance response into balanceHistory and payPerUse, and the internet
 * pack, SMS, voice and main balance flows are derived from balanceHistory. The pack toggles call
 * the repository, then rewrite the matching items inside balanceHistory, so the derived flows
 * update without a refetch. getBalanceHistory also schedules a reload for when the first item's
 * validity time arrives, and keeps at most one such reload pending. The derived flows collect only
 * while the UI is subscribed, and stop 3 to 5 seconds after the last collector leaves.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoConsumerViewModelController
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * profileRepository is not stored as a property, because it is only needed to build _profileState.
 */
@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
   profileRepository: ProfileRepository,
    private val mainRepository: MainRepository,
    private val accountRepository: AccountRepository
):ViewModel() {

    // ------- Profile Flow -------
    private val _profileState =
        profileRepository.observeProfile()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    // ---------- Main Flow ----------
    val mainSummary = AccountDetailsViewModelMap2(mainRepository.observeMainBalance())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * observeMainBalance() is called separately for mainSummary and for mainDetails, and each
     * stateIn collects its own flow.
     */
    val mainDetails = AccountDetailsViewModelMap3(mainRepository.observeMainBalance())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // ---------- Pack Flow ----------
    private val _packSelection =
        MutableStateFlow<PackItemUiData?>(null)

    val packSelectionState =
        _packSelection.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(3000L),
            null
        )

    // ===============  Balance History ========================
    val balanceHistory = MutableStateFlow<BalanceHistoryResponse?>(null)
    /**
     * Filled by getActiveCutterRate, and set back to null when the repository returns null.
     */
    val activeRateCutter = MutableStateFlow<ActiveRateCutterUiData?>(null)
    /**
     * loadingState mirrors this flag and reads false while it has no subscribers.
     */
    internal val _loadingFlag = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingFlag.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = false
    )
    private val autoConsumerController = AutoConsumerViewModelController<Any?>(this)

    /**
     * combine waits for every source to emit once; balanceHistory and activeRateCutter start at
     * null, so only the profile holds back the first value.
     */
    val mainBalanceSectionData = combine(
        AccountDetailsViewModelMap4(balanceHistory),
        activeRateCutter,
        _profileState
    ) { balance, cutter, main ->
        mainBalanceSectionData(balance, cutter, main)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * This flow and the two below are derived from balanceHistory, so they re-emit after every
     * reload and after every local toggle update.
     */
    val internetPacks = AccountDetailsViewModelMap5(balanceHistory)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // SMS section
    val balanceSummary = SmsSectionFlow(balanceHistory)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Voice (minute) section
    val expiryDate =
        VoiceSectionFlow(balanceHistory)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Set from response.ppu on each balance load, and patched in place by togglePpu.
     */
    val payPerUse = MutableStateFlow<PayPerUseUiModel?>(null)

    val payPerUseState =
        payPerUse.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)


    /**
     * A pending reload started by getBalanceHistory; it runs in viewModelScope, so it is cancelled
     * when the ViewModel is cleared.
     */
    private var refreshJob: Job? = null
    /**
     * A null response returns before any state is touched, so the old data and any pending reload
     * stay in place.
     */
    suspend fun getBalanceHistory() {
        val response = accountRepository.getBalanceHistory() ?: return

        balanceHistory.emit(response)

        payPerUse.emit(
            response.ppu?.let {
                PayPerUseUiModel(
                    enabledContent = it.enabledContent.orEmpty(),
                    disabledContent = it.disabledContent.orEmpty(),
                    isEnabled = it.enabled == true
                )
            }
        )
        // The previous timer is cancelled even when no new one is scheduled below, so calls made
        // in quick succession never stack reloads.
        refreshJob?.cancel()

        // Takes the first non-null timestamp in list order, which is not necessarily the earliest
        // one. Null items and null timestamps are skipped.
        val firstItemTimestampSeconds = response.data?.items
            ?.mapNotNull { it?.rawValidityTimestamp }
            ?.firstOrNull()

        if (firstItemTimestampSeconds != null) {
            // The timestamp is read as seconds. For example, a value of 5,000 gives 5,000,000 ms,
            // and with now at 4,000,000 ms the delay is 1,000,000 ms.
            val expiryTimeMs = (firstItemTimestampSeconds * 1000)
            val now = System.currentTimeMillis()
            val delayMillisForRefresh = expiryTimeMs - now

            // A timestamp already in the past gives a negative delay and schedules nothing. A
            // delay of exactly 0 reloads at once.
            if (delayMillisForRefresh >= 0) {
                logMessage(delayMillisForRefresh, "delayMillisForRefresh")

                // Reload the balance once the first pack expires
                refreshJob = viewModelScope.launch {
                    delay(delayMillisForRefresh)
                    // The reload goes through getBalanceHistory again, so each new response
                    // schedules the reload after it.
                    getBalanceHistory()
                }
            }
        }
    }

    /**
     * Unlike getBalanceHistory, a null response here clears the previous value. Missing fields
     * become empty strings.
     */
    suspend fun getActiveCutterRate() {
        val response = accountRepository.getActiveRateCutter()

        activeRateCutter.emit(
            response?.let {
                ActiveRateCutterUiData(
                    title = it.title.orEmpty(),
                    balance = it.balance.orEmpty(),
                    validityText = it.validityText.orEmpty()
                )
            }
        )
    }

    /**
     * On a null response, null is returned and the local list is left unchanged. Otherwise the
     * matching item's isActive is set to enabled.
     */
    suspend fun useThisPack(
        internetPacks: InternetPackItemUiData,
        enabled: Boolean
    ): InternetPackToggleResponse? {

        val response = accountRepository.togglePackUsage(
            offerId = internetPacks.offerId,
            purchaseSequence = internetPacks.purchaseSequence,
            enabled = enabled
        ) ?: return null

        // Update the local model (data.items[].autoRenew or latchEnabled)
        updateInternetPackList(
            internetPackId = internetPacks.offerId, enabled = enabled, action = latchEnabled
        )

        return response
    }

    /**
     * disableAutoRenew is called for both values of enabled. On success the matching item's
     * isAutoRenewable is set to enabled.
     */
    suspend fun toggleAutoRenew(
        internetPacks: InternetPackItemUiData,
        enabled: Boolean
    ): InternetPackToggleResponse? {

        val response = accountRepository.disableAutoRenew(
            offerId = internetPacks.offerId,
            purchaseSequence = internetPacks.purchaseSequence,
            enabled = enabled
        ) ?: return null

        // Update the local model (data.items[].autoRenew or latchEnabled)
        updateInternetPackList(
            internetPackId = internetPacks.offerId, enabled = enabled, action = autoRenew
        )

        return response
    }

    /**
     * Same flow as the InternetPackItemUiData overload, with the ids taken from PackItemUiData.
     */
    suspend fun useThisPack(
        pack: PackItemUiData,
        enabled: Boolean
    ): InternetPackToggleResponse? {

        val response = accountRepository.togglePackUsage(
            offerId = pack.offerId,
            purchaseSequence = pack.purchaseSequence,
            enabled = enabled
        ) ?: return null

        // Update the local model (data.items[].autoRenew or latchEnabled)
        updateInternetPackList(
            internetPackId = pack.offerId, enabled = enabled, action = latchEnabled
        )

        return response
    }

    suspend fun toggleAutoRenew(
        pack: PackItemUiData,
        enabled: Boolean
    ): InternetPackToggleResponse? {

        val response = accountRepository.disableAutoRenew(
            offerId = pack.offerId,
            purchaseSequence = pack.purchaseSequence,
            enabled = enabled
        ) ?: return null

        // Update the local model (data.items[].autoRenew or latchEnabled)
        updateInternetPackList(
            internetPackId = pack.offerId, enabled = enabled, action = autoRenew
        )

        return response
    }

    /**
     * The repository result is not checked, so isEnabled is updated locally once the call returns.
     * If payPerUse is null, it stays null.
     */
    suspend fun togglePpu(enabled: Boolean) {

        accountRepository.togglePpu(enabled)
        val currPayPerUse = payPerUse.value
        payPerUse.emit(
            currPayPerUse?.copy(
                isEnabled = enabled // Update the local model (ppu)
            )
        )
    }



    /**
     * Items are matched by offerId alone, so every item sharing that offerId is updated whatever
     * its purchaseSequence. An action other than autoRenew or latchEnabled leaves the items
     * unchanged but still re-emits.
     */
    private suspend fun updateInternetPackList(
        internetPackId: String, enabled: Boolean, action: Int
    ) {
        val currentData = balanceHistory.value?.data
        // When balanceHistory or its data is null, the emit below writes the same null-bearing
        // value back. A null items list stays null.
        val updatedPacksData = if (balanceHistory.value != null && currentData != null) {
            val updatedItems =
                balanceHistory.value?.data?.items?.map { pack ->
                    if (pack?.offerId == internetPackId) {
                        when (action) {
                            autoRenew -> pack.copy(isAutoRenewable = enabled)
                            latchEnabled -> pack.copy(isActive = enabled) // shown as "use this pack"
                            else -> pack
                        }
                    } else {
                        pack
                    }
                }
            currentData.copy(items = updatedItems)
        } else null

        val updatedPayload = balanceHistory.value?.copy(data = updatedPacksData)
        balanceHistory.emit(updatedPayload)
    }
}

/**
 * These constants select which field updateInternetPackList rewrites. Only their being distinct
 * matters.
 */
private const val autoRenew = 4
private const val latchEnabled = 6
