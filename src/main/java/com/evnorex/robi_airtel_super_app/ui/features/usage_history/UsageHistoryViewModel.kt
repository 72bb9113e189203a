/*
 * Turns repository responses into UI state for the usage-history screens: voice/internet/SMS,
 * recharge, points, loan and subscription histories, plus tab menus and usage summaries. Each
 * history lives in a private MutableStateFlow that starts as null. Its suspend fetch function
 * returns early once that flow holds a value, so the filters passed to later calls are ignored.
 * The raw voice/internet/SMS response is kept whole and mapped into three derived flows (items,
 * filters, summary). Those flows use stateIn with a five-second WhileSubscribed window. Summaries
 * are instead memoised in a map keyed by the selected filters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.joinToString
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.UsageHistoryRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.LoanUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.PointsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.RechargeUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SubscriptionUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class UsageHistoryViewModel @Inject constructor(
    private val usageHistoryRepository: UsageHistoryRepositoryImpl,
    val contactRepository: ContactRepositoryImpl,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val voiceInternetSmsResponse: MutableStateFlow<UsageHistoryResponse?> = MutableStateFlow(null)
    /** The last voice/internet/SMS history as the server sent it (null until fetched). */
    val voiceInternetSmsHistory: StateFlow<UsageHistoryResponse?> = voiceInternetSmsResponse.asStateFlow()
    /**
     * Maps each response item to a display item while the raw response stays available above. A
     * null response yields null rather than an empty list, so the UI can tell "not loaded" from
     * "no items". Amount fields get a "Tk " prefix: points "50" becomes "Tk 50", and missing
     * points become "Tk " because orEmpty supplies an empty string.
     */
    val voiceInternetSmsUiState = voiceInternetSmsResponse.map { response ->
        response?.let {
            it.items?.map { item ->
                VoiceSmsInternetUiModel.Item(
                    title = item?.title.orEmpty(),
                    icon = item?.logo,
                    startDate = item?.startedAt.orEmpty(),
                    duration = "${item?.duration} minutes",
                    speed = item?.speed?.toString().orEmpty(),
                    point = "Tk ${item?.points.orEmpty()}",
                    actualCost = "Tk ${item?.actualCost.orEmpty()}",
                    data = item?.data
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Exposes the response's filter list with null entries dropped; it stays null until a response
     * arrives.
     */
    val voiceInternetSmsFilters = voiceInternetSmsResponse.map { response ->
        response?.filters?.filterNotNull()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The identity map only lets stateIn turn the profile stream into a StateFlow whose initial
     * value is null.
     */
    val profileState = profileRepository.observeProfileChanges()
        .map { it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    /**
     * The response flow is also the "already loaded" marker: once a non-null response is stored,
     * this returns without calling the repository. A null result leaves the flow null, so the next
     * call fetches again.
     */
    suspend fun getVoiceInternetSmsHistory(selectedFilters: List<NonSubTabTypes.Filter>) {
        if (voiceInternetSmsResponse.value != null) return
        voiceInternetSmsResponse.emit(usageHistoryRepository.fetchVoiceInternetSmsHistory(selectedFilters))
    }

    /**
     * Builds the balance text by joining balance and unit, then trimming. Balance 5 with unit "GB"
     * gives "5 GB". With no unit, "5 " trims to "5".
     */
    val voiceInternetSmsSummary = voiceInternetSmsResponse
        .map {
            it?.summary?.map { s ->
                SummaryItem(
                    title = s?.title.orEmpty(),
                    icon = s?.icon,
                    balance = "${s?.balance} ${s?.unit.orEmpty()}".trim(),
                    dataValidity = s?.dataValidity
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val rechargeResponse = MutableStateFlow<RechargeUiModel?>(null)
    /**
     * rechargeResponse is already a StateFlow, so stateIn here only re-shares it in viewModelScope
     * with the same null start.
     */
    val rechargeUiState = rechargeResponse.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Follows the same fetch-once rule as the voice history: it skips the fetch when a model is
     * present and retries when the last result was null.
     */
    suspend fun getRechargeHistory(selectedFilters: List<NonSubTabTypes.Filter>) {
        if (rechargeResponse.value != null) return
        val rechargeHistoryResponse = usageHistoryRepository.fetchRechargeHistory(selectedFilters)
        // Null items are filtered out before mapping, and a missing item list becomes an empty
        // list. A returned response therefore always produces a model with a non-null list.
        rechargeResponse.emit(rechargeHistoryResponse?.let { response ->
            RechargeUiModel(items = response.items?.filterNotNull()?.map { item ->
                RechargeUiModel.Item(
                    title = item.title.orEmpty(),
                    date = item.date.orEmpty(),
                    time = item.time.orEmpty(),
                    amount = item.amount?.displayString.orEmpty()
                )
            }.orEmpty())
        })
    }

    private val pointsResponse = MutableStateFlow<PointsUiModel?>(null)
    val pointsUiState = pointsResponse.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    suspend fun getPointsHistory(selectedFilters: List<NonSubTabTypes.Filter>) {
        if (pointsResponse.value != null) return
        val pointsHistoryResponse = usageHistoryRepository.fetchPointsHistory(selectedFilters)
        // Unlike the other tabs, each points entry also carries an expiry date, which falls back
        // to an empty string when absent.
        pointsResponse.emit(pointsHistoryResponse?.let { response ->
            PointsUiModel(items = response.items?.filterNotNull()?.map { item ->
                PointsUiModel.Item(
                    title = item.title.orEmpty(),
                    date = item.date.orEmpty(),
                    time = item.time.orEmpty(),
                    amount = item.points?.displayString.orEmpty(),
                    expireAt = item.expiresAt ?: ""
                )
            }.orEmpty())
        })
    }

    private val loanResponse = MutableStateFlow<LoanUiModel?>(null)
    val loanUiState = loanResponse.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    suspend fun getLoanHistory(selectedFilters: List<NonSubTabTypes.Filter>) {
        if (loanResponse.value != null) return
        val result = usageHistoryRepository.fetchLoanHistory(selectedFilters)
        // The loan model carries two sets of filters with null entries removed: one per item and
        // one for the whole response.
        loanResponse.emit(result?.let { response ->
            LoanUiModel(items = response.items?.filterNotNull()?.map { item ->
                LoanUiModel.Item(
                    title = item.title.orEmpty(),
                    loanType = item.loanType.orEmpty(),
                    date = item.date.orEmpty(),
                    time = item.time.orEmpty(),
                    amount = item.amount?.displayString.orEmpty(),
                    filters = item.filter?.filterNotNull().orEmpty()
                )
            }.orEmpty(),
                filters = response.filters?.filterNotNull().orEmpty()
            )
        })
    }

    private val subscriptionResponse = MutableStateFlow<SubscriptionUiModel?>(null)
    val subscriptionUiState = subscriptionResponse.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Skips the fetch once a model is stored, like the other tabs; items are collected into an
     * ArrayList through mapTo.
     */
    suspend fun getSubscriptionHistory(selectedFilters: List<NonSubTabTypes.Filter>) {
        if (subscriptionResponse.value != null) return
        val loanHistoryResponse = usageHistoryRepository.fetchSubscriptionHistory(selectedFilters)
        subscriptionResponse.emit(loanHistoryResponse?.let { response ->
            SubscriptionUiModel(items = response.items?.filterNotNull().orEmpty().mapTo(ArrayList()) { item ->
                SubscriptionUiModel.Item(
                    title = item.title.orEmpty(),
                    date = item.date.orEmpty(),
                    time = item.time.orEmpty(),
                    amount = item.cost?.displayString.orEmpty()
                )
            }
        )
        }
        )
    }

    /**
     * Not cached: every call goes to the repository. Null entries are removed from the tab list,
     * and a null response gives a null model.
     */
    suspend fun getUsageHistoryTabs(): TabMenuUiModel? {
        return usageHistoryRepository.fetchUsageHistoryTabs()?.let { response ->
            TabMenuUiModel(items = response.items?.filterNotNull().orEmpty())
        }
    }

    /**
     * Summary results keyed by the joined filter string. Filter lists that join to the same text
     * share one entry.
     */
    private val summaryCache = mutableMapOf<String, SummaryUiModel?>()

    suspend fun getUsageSummary(selectedFilters: List<NonSubTabTypes.Filter>): SummaryUiModel? {
        val key = selectedFilters.joinToString()
        // A stored null reads the same as a missing key, so a summary whose fetch returned null is
        // requested again on the next call.
        summaryCache[key]?.let { return it }
        
        val result = usageHistoryRepository.fetchUsageHistorySummary(selectedFilters)?.let { response ->
            SummaryUiModel(
                items = response.items?.breakdown?.mapNotNull { b ->
                    b?.let {
                        // Null breakdown entries are dropped by mapNotNull, and the remaining text
                        // fields fall back to empty strings.
                        SummaryUiModel.Breakdown(
                            title = b.title.orEmpty(),
                            icon = b.icon,
                            balance = b.balance?.displayString.orEmpty(),
                            usageAmount = b.usageAmount.orEmpty()
                        )
                    }
                }.orEmpty(),
                totalCost = response.items?.total?.totalCost?.toFloat(),
                pdfLink = response.items?.total?.pdf.orEmpty()
            )
        }
        
        // The result is stored even when null, but as noted above a null entry never counts as a
        // hit.
        summaryCache[key] = result
        return result
    }
}
