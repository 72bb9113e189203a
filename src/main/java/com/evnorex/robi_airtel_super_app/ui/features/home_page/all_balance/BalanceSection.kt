/*
 * Builds the home screen's balance area as a vertical run of blocks: the main balance card with a
 * loan or carry-forward card inside it, a corporate banner, the other-balance cards, one auto-pay
 * or contextual alert, and either a new SIM offer dialog or the CSO section. State comes from four
 * view models through lifecycle-aware flow collection, plus the auto-pay state that the caller
 * passes in. A newly arrived loan card is held back for half a second. The flow value is mirrored
 * into a local state, and a launched effect copies the loan card into it after the delay.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import actions2.ClickAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.NewSimOfferDialog
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isRepayLoan
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.ui.components.LoanAlertCard
import com.evnorex.robi_airtel_super_app.ui.components.LoanDivider
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardContextualCard
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.CorporateBanner
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.AutoPayAlertUI
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberLinkInvoker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the main balance section uses the modifier; every other block builds its own padding. The
 * closeAutoPlayAlert callback is handed straight to the auto-pay alert as its click handler.
 */
@Composable
fun BalanceSection(
    modifier: Modifier,
    autoPayAlertUiState: AutoPayAlertUiState,
    closeAutoPlayAlert: () -> Unit,
    balanceViewModel: HomeBalanceViewModel,
    csoViewModel: CsoViewModel,
    appGuideStateManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    profileViewModel: HomeProfileViewModel
) {

    val navController = rootNavHostController()
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val loanDetails = balanceViewModel.loanDetails.collectAsStateWithLifecycle()
    // New SIM offer data comes from two view models. The offer details come from the balance view
    // model, while the show flag and the offer status come from the CSO view model.
    val newSimOfferDetailsState = balanceViewModel.newSimOffer.collectAsStateWithLifecycle()
    val newSimOfferStatus = csoViewModel.newSimOffer.collectAsStateWithLifecycle()
    val userInfoState = profileViewModel.userInfo.collectAsStateWithLifecycle()
    val newSimOfferState = csoViewModel.shouldShowNewSimOfferCard.collectAsStateWithLifecycle()

    autoUserActionConsumer()
    // Keyed on loanDetails.value, so this is recomputed whenever
    // loanDetails emits. It is false when there is no alert or the alert is a
    // repay-loan alert, and true otherwise.
    val alertWidth = remember(loanDetails.value) {
        if (loanDetails.value?.alert == null || (loanDetails.value != null && loanDetails.value!!.alert?.isRepayLoan == true)) {
            false
        } else {
            true
        }
    }

    // Until the flow first emits, the value is NoCards, so a divider is drawn.
    val balanceCards = balanceViewModel.loanCards.collectAsStateWithLifecycle(BalanceCards.NoCards)
    // This state is rebuilt on every emission. A LoanCard is first mapped to NoCards and so shows
    // a divider until the effect below copies it across 500 ms later. Other variants pass straight
    // through.
    val finalBalanceCards = remember(balanceCards.value) {
        mutableStateOf(if (balanceCards.value is BalanceCards.LoanCard) BalanceCards.NoCards else balanceCards.value)
    }
    MainBalanceSection(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        model = balanceViewModel,
        appGuiderStateManager = appGuideStateManager,
        appGuiderViewModel = appGuiderViewModel,
        enabled = alertWidth
    ) {
        // The switch reads the delayed copy, but the branches cast balanceCards.value. The casts
        // hold because the copy is rebuilt under the same key, and it only becomes a LoanCard or
        // CarryForward by taking that same value.
        when (finalBalanceCards.value) {
            BalanceCards.NoCards -> {
                LoanDivider(16.dp)
            }

            is BalanceCards.LoanCard -> {
                val loanCardValue = (balanceCards.value as BalanceCards.LoanCard)
                // The action is remembered on the loan details and the navigation, URI and context
                // handles, so it is rebuilt only when one of them changes.
                remember(loanCardValue.loanDetails, navController, uriHandler, context) {
                    ClickAction(
                        12,
                        loanCardValue.loanDetails,
                        navController,
                        uriHandler,
                        context
                    )
                }.let { action ->
                    LoanAlertCard(loanCardValue.loanDetails) {
                        action.invoke()
                    }
                }
            }

            is BalanceCards.CarryForward -> {
                val card = balanceCards.value as BalanceCards.CarryForward
                val invokeLink = rememberLinkInvoker()
                // A missing title or button label becomes empty text; the card is still shown.
                CarryForwardContextualCard(
                    message = card.alert.title ?: "",
                    buttonText = card.alert.button?.label ?: "",
                    onClick = remember(invokeLink, card) {
                        CarryForwardLinkInvoker(invokeLink, card, 0)
                    },

                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }


        // The effect restarts on each new emission, which cancels any pending delay. If the cards
        // change within 500 ms, the earlier loan card is never shown. Only a LoanCard needs
        // copying, because other values are already in place.
        LaunchedEffect(balanceCards.value) {
            if (balanceCards.value is BalanceCards.LoanCard) {
                delay(500)
                finalBalanceCards.value = balanceCards.value
            }
        }
    }

    // Nothing is drawn here until user info has loaded, and then only for corporate users.
    userInfoState.value?.let {
        if (it.isCorporate) {
            CorporateBanner(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onClick = remember(navController) {
                    HomeNavigationAction(navController, 2)
                }
            )
        }
    }

    // This block is drawn whatever the loan, alert or offer state is.
    OtherBalanceCardScreen(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        viewModel = balanceViewModel
    )

    // At most one alert block appears. Loading draws nothing. A Success with at least one payload
    // shows only its first entry. A Success with an empty list, an Error or Empty all fall back to
    // the contextual alerts.
    when (autoPayAlertUiState) {
        AutoPayAlertUiState.Loading -> {

        }

        is AutoPayAlertUiState.Success -> {
            autoPayAlertUiState.alerts.firstOrNull()?.let { homeAlertPayload ->
                AutoPayAlertUI(
                    data = homeAlertPayload,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    onClick = closeAutoPlayAlert
                )
            } ?: run {
                HomeContextualAlerts(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    model = balanceViewModel
                )
            }
        }

        is AutoPayAlertUiState.Error -> {
            HomeContextualAlerts(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                model = balanceViewModel
            )
        }

        AutoPayAlertUiState.Empty -> {
            HomeContextualAlerts(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                model = balanceViewModel
            )
        }
    }

    // The dialog needs both the CSO flag and loaded details. If either is missing, the offer
    // status below decides what is drawn instead.
    if (newSimOfferState.value && (newSimOfferDetailsState.value != null)) {
        // Checking rewards starts the claim in a coroutine tied to this composition and opens the
        // button link at once. The link does not wait for the claim to finish.
        NewSimOfferDialog(
            Modifier.padding(end = 16.dp),
            details = newSimOfferDetailsState.value!!,
            onCloseClick = remember(csoViewModel) { { csoViewModel.closeNewSimOffer() } },
            checkRewards = { details ->
                scope.launch { csoViewModel.claimNewSimOffer() }
                LinkClickHandler(navController, uriHandler, context).invoke(details.button?.link)
            }
        )
    } else when (newSimOfferStatus.value) {
        // The CSO section shows only when the offer is closed or not eligible. While the offer is
        // loading, or eligible but without a dialog, this spot stays empty.
        NewSimOfferState.Closed, NewSimOfferState.NotEligible -> {
            CsoSection(
                csoViewModel, modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            )
        }

        NewSimOfferState.Loading -> {
            // just skip for it.
        }

        is NewSimOfferState.Eligible -> {}
    }
}
