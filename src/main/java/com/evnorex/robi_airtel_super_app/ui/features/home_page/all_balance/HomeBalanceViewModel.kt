/*
 * Exposes a phone account's balance data to the home screen as flows of view data and loads it
 * when the view model is created. Loan, new-SIM offer, main, data and voice balances, contextual
 * alert and cards are each mapped from the repository's balanceFlow, and main balance also waits
 * for profileFlow. All but loanCards are StateFlows that start null, or NoCards for cards, and
 * stop 5 seconds after the last subscriber leaves. Points are kept in a private MutableStateFlow
 * written only by getPointBalance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isCarryForward
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isRepayLoan
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeBalanceViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    // -- LOAN -------------------------------------------------------
    val loanDetails = mainRepository.balanceFlow()
        .map { it?.loan }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // -- NEW SIM OFFER------------------------------------------------
    val newSimOffer = mainRepository.balanceFlow()
        .map { it?.newSimOfferDetails }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // -- MAIN BALANCE -----------------------------------------------
    val mainBalance = mainRepository.balanceFlow()
        .combine(mainRepository.profileFlow()) { response, profile ->
            if (profile == null) return@combine null
            // Main balance stays null until a profile exists, so the prepaid or postpaid mapping
            // is never guessed; any paytype other than prepaid counts as not prepaid.
            val isPrepaid = profile.paytype == PayType.prepaid
            response?.toMainBalance(isPrepaid)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // -- HOME BALANCE -----------------------------------------------
    val homeBalance = mainRepository.balanceFlow()
        .map { response -> response?.toDataBalance() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // -- BALANCE SUMARY ---------------------------------------------
    val balanceSummary = mainRepository.balanceFlow()
        .map { response -> response?.toVoiceBalance() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // -- POINTS -----------------------------------------------------
    private val _points = MutableStateFlow<HomePoints?>(null)
    /**
     * Null here means points are hidden, which differs from NoPointsData, meaning settings came
     * back empty.
     */
    val points = _points.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    /**
     * The balance fetch runs inside handleApiCall, with errors passed to logException, and
     * getPointBalance(true) then launches its own coroutine that clears the points.
     */
    fun refresh(forceRefresh: Boolean) = viewModelScope.launch {
        handleApiCall(
            onError = { logException(it) },
        ) {
            mainRepository.fetchBalance(forceRefresh)
            getPointBalance(true)
        }
    }

    /**
     * With hidePoint true the points flow is set to null and no settings request is made; only
     * false fetches them.
     */
    fun getPointBalance(hidePoint: Boolean) = viewModelScope.launch {
        if (hidePoint) {
            _points.emit(null)
            return@launch
        }

        handleApiCall {
            // Missing fields get defaults, for example points null and category null give
            // HomePointsData(0, "", ...), and the one loyaltyLogo fills both Images slots.
            val data = mainRepository.fetchSettings()?.let { response ->
                HomePointsData(
                    response.points ?: 0,
                    response.loyaltyCategory ?: "",
                    Images(response.loyaltyLogo, response.loyaltyLogo),
                )
            }
            if (data == null) {
                _points.emit(NoPointsData)
            } else {
                _points.emit(data)
                // The view event is sent only when points data exists and carries the points
                // count, so an empty settings response is not tracked.
                analyticsManager.trackEvent(
                    event = "view",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok,
                    ),
                    data = bundleOf(
                        "item_clicks" to "points",
                        "points" to data.point
                    )
                )
            }
        }
    }

    // -- CONTEXTUAL ALERT -------------------------------------------
    val contextualAlert = mainRepository
        .balanceFlow()
        .map { response -> getContextualAlert(response) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Carry-forward and repay-loan alerts are not shown as contextual alerts
    private fun getContextualAlert(response: BalanceResponse?): HomeContextualAlertData? {
        // Carry-forward alerts go to cards and repay-loan alerts are dropped here, so a contextual
        // alert is built only from any other alert. With no alert or no response the result is
        // null.
        val alert = response?.alert
        if (alert != null && alert.isCarryForward) return null
        if (alert != null && alert.isRepayLoan) return null
        val contextualAlert = response?.alert ?: return null
        // Title and button label fall back to "", while the link may stay null.
        return HomeContextualAlertData(
            contextualAlert.title ?: "",
            contextualAlert.button?.label ?: "",
            contextualAlert.button?.link,
        )
    }

    // -- CARDS ------------------------------------------------------
    val cards = mainRepository
        .balanceFlow()
        .map { response ->
            when {
                // Only a carry-forward alert yields a card; any other alert, or none, gives
                // NoCards.
                response?.alert != null && response.alert.isCarryForward -> {
                    BalanceCards.CarryForward(response.alert)
                }

                else -> BalanceCards.NoCards
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BalanceCards.NoCards)

    /**
     * Unlike the other members, loanCards is a plain Flow without stateIn, so it has no initial
     * value and each collector runs its own mapping over balanceFlow.
     */
    val loanCards = mainRepository
        .balanceFlow()
        .map { response ->
            when {
                // A loan alert takes priority; every other case, carry-forward included, yields
                // NoCards.
                response?.loan?.alert != null -> {
                    BalanceCards.LoanCard(response.loan)
                }

                response?.alert != null && response.alert.isCarryForward -> BalanceCards.NoCards

                else -> BalanceCards.NoCards
            }
        }

    /**
     * Forces a fresh balance fetch as soon as the view model is created.
     */
    init {
        refresh(true)
    }
}
