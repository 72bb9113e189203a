/*
 * Holds the state for a usage-history screen. One-shot trigger LiveData fields are turned by
 * switchMap into repository requests, along with tab selections and a loader flag. Callers call a
 * load function to start a request and observe the matching LiveData. The voice list is derived
 * from the usage-history result combined with the current voice tab.
 */
package net.solroza.airtelsc.ui.usage_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.RobiElitePointResponse
import net.solroza.airtelsc.model.charging_summary.ChargingSummary
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.recharge_history.RechargeHistory
import net.solroza.airtelsc.model.usagehistorydetails.UsageHistoryDetails
import net.solroza.airtelsc.model.usagehistorydetails.Voice
import net.solroza.airtelsc.networking.repo.UsageHistoryRepository
import net.solroza.airtelsc.utils.combine
import okhttp3.ResponseBody

class UsageHistoryViewModel(
    private val repository: UsageHistoryRepository
) : BaseViewModel() {

    /**
     * Has no initial value, so observers get nothing until setProgress is called; this class never
     * sets it itself.
     */
    private val _loader: MutableLiveData<Boolean> = MutableLiveData()
    val loader: LiveData<Boolean> get() = _loader

    /**
     * Starts at 0 so the voice filter shows every call before any tab is chosen.
     */
    private val _voiceTab = MutableLiveData(0)
    val voiceTab: LiveData<Int> get() = _voiceTab

    /**
     * Only stored and exposed here; no derived data in this class reads it.
     */
    private val _loansTab = MutableLiveData(0)
    val loansTab: LiveData<Int> get() = _loansTab

    private val _callUsageHistory = MutableLiveData<Unit>()
    /**
     * Each loadUsageHistory call sets Unit again, and setValue dispatches even for an equal value,
     * so the lambda re-runs while observed and asks the repository for fresh history.
     */
    val usageHistoryLiveData = _callUsageHistory.switchMap {
        getApiResponseLiveData {
            repository.getUsageHistoryResponse()
        }
    }

    /**
     * Voice history filtered by voiceTab:
     * voiceTab = 0 -> all, voiceTab = 1 -> incoming, voiceTab = 2 -> outgoing
     * */
    val voiceHistoryFilteredData: LiveData<List<Voice>?> = usageHistoryLiveData.combine(voiceTab) { response, voiceTab ->

        var data = response.data?.response?.embedded?.voice

        // Example: with three calls whose callGroup is incoming, outgoing and incoming, tab 1
        // keeps two and tab 2 keeps one. Any other tab value, such as 3, returns the list
        // unchanged. Matching is exact and case-sensitive, and a null list stays null.
        data = when (voiceTab) {
            1 -> {
                data?.filter {
                    it.callGroup == "incoming"
                }
            }

            2 -> {
                data?.filter {
                    it.callGroup == "outgoing"
                }
            }

            else -> data
        }

        data
    }

    /**
     * Carries the call id, so each loadUsageHistoryChargingSummary(id) requests the summary for
     * that id.
     */
    private val _callChargingSummary = MutableLiveData<Int>()
    val chargingSummaryLiveData: LiveData<Resource<ApiResponse<ChargingSummary>>> =
        _callChargingSummary.switchMap { callId ->
            getApiResponseLiveData { repository.getChargingSummary(callId) }
        }

    private val _callRechargeHistoryApi: MutableLiveData<Unit> = MutableLiveData()
    val rechargeHistoryLiveData: LiveData<Resource<ApiResponse<RechargeHistory>>> =
        _callRechargeHistoryApi.switchMap {
            getApiResponseLiveData {
                repository.getRechargeHistory()
            }
        }

    private val _callLoyaltyPointsApi = MutableLiveData<Unit>()
    val loyaltyPointsLiveData: LiveData<Resource<ApiResponse<RobiElitePointResponse>>> =
        _callLoyaltyPointsApi.switchMap {
            getApiResponseLiveData {
                repository.getLoyaltyPoints()
            }
        }

    /**
     * Download pdf of usage history */
    fun downloadPdf(type: Int): LiveData<Resource<ApiResponse<ResponseBody>>> =
        getApiResponseLiveData {
            // Not behind a trigger. Every call builds a separate LiveData, which the caller must
            // observe itself, and type is passed to the repository unchanged.
            repository.downloadUsageSummaryPdf(type)
        }

    fun loadUsageHistory() {
        _callUsageHistory.value = Unit
    }

    fun loadUsageHistoryChargingSummary(callId: Int) {
        _callChargingSummary.value = callId
    }

    fun loadRechargeHistory() {
        _callRechargeHistoryApi.value = Unit
    }

    fun loadLoyaltyPoints() {
        _callLoyaltyPointsApi.value = Unit
    }

    private val _loanHistory = MutableLiveData<Unit>()
    val loanHistoryLiveData: LiveData<Resource<ApiResponse<LoanHistoryResponse>>> =
        _loanHistory.switchMap {
            getApiResponseLiveData {
                repository.loadLoanHistory()
            }
        }

    /**
     * Loads loan history data*/
    fun loadLoanHistory() {
        _loanHistory.value = Unit
    }

    /**
     * Sets the [Voice] tabs.
     * 0 = all, 1 = incoming and 2 = outgoing
     * default set to [_voiceTab.value] = 0
     */
    fun setVoiceTab(value: Int) {
        // No range check is done; a value outside 0..2 falls into the else branch of
        // voiceHistoryFilteredData and shows all calls.
        _voiceTab.value = value
    }

    /**
     * Sets the loans tab.
     * default set to [_loansTab.value] = 0
     */
    fun setLoansTab(value: Int) {
        _loansTab.value = value
    }

    /**
     * Set loader
     * @param show [Boolean] input to show or hide
     * */
    fun setProgress(show: Boolean) {
        _loader.value = show
    }
}
