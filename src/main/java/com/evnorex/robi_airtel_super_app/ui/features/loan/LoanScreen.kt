/*
 * Shows the loan flow. The landing composable reads the view model's loan state and profile flows,
 * then picks a screen for loading, offers, ineligibility or error. A chosen offer goes to the
 * billing repository through a user-action consumer, and the app moves to the success route once
 * that action's state turns non-null. LoanScreen creates the list scroll state, the tab index, the
 * measured counters behind the slider value and the sheet holder. It passes these same instances
 * to the content lambda, so the list and the confirm sheet share them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.loan.LoanApplyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import kotlinx.coroutines.launch

@Composable
fun LoanLandingScreen(
    model: LoanViewModel = hiltViewModel()
) {

    val loanState = model.loanState.collectAsStateWithLifecycle()
    // The flow starts as null, so the derived profile below stays null until the first emission. A
    // missing user leaves the name, number and picture null.
    val loanProfileData = model.loanProfileData.collectAsStateWithLifecycle(initialValue = null)
    // Wrapping derivedStateOf in remember builds the model once and recomputes it only when the
    // collected value changes.
    val loanProfile = remember {
        derivedStateOf {
            loanProfileData.value?.let { (loan, user) ->
                LoanProfileModel(loan.loanProfile, user?.name, user?.msisdn, user?.profilePicture)
            }
        }
    }
    val navController = rootNavHostController()
    val loanAppliedSuccess = remember { mutableStateOf(false) }

    // onSuccess only sets a local flag; navigation is driven by the consumer's state below.
    val userAction =
        autoUserActionConsumer(
            onSuccess = { loanAppliedSuccess.value = true },
        )
    val applyResponse by userAction.state
    // Keyed on the response, so each new value reruns the effect. A null value, meaning nothing
    // has been applied yet, does nothing.
    LaunchedEffect(applyResponse) {
        if(applyResponse != null){
            navController.navigate(LoanRoute.LoanSuccessRoute)
        }
    }

    when (val state = loanState.value) {
        // Loading reuses the offer screen with no response or profile, so the layout shows before
        // data arrives.
        LoanUiState.Loading -> {
            LoanScreen(showLoanOffer = true)
        }

        is LoanUiState.Success -> {
            LoanScreen(
                modifier = Modifier,
                initialIndex = 0,
                response = state.data,
                profile = loanProfile.value,
                onSelect = { selected ->
                    userAction.consume {
                        // The selected item's band name is sent as the band id of the provision
                        // request.
                        model.billingRepository.callLoanProvision(
                            LoanApplyRequest(
                                bandId = selected.bandName,
                            )
                        )
                    }
                },
            )
        }

        is LoanUiState.NotEligible -> {
            // Keying remember on navController keeps one navigator across recompositions. It is
            // given the derived profile state itself rather than its current value.
            LoanNotEligibleScreen(
                response = state.reason,
                // The dues button recharges the outstanding amount.
                onPrimaryButtonClicked = remember(navController) { RechargeNavigator(navController, loanProfile) },
            )
        }

        LoanUiState.Error -> {
            // The failure shows over the loading page: retry loads the loans again, cancel leaves.
            LoanScreen(showLoanOffer = true)
            CommonRetryDialog(
                onSecondaryClick = { navController.popBackStack() },
                onRetry = { model.viewModelScope.launch { model.loadData() } },
            )
        }

    }
}

@Composable
fun LoanNotEligibleScreen(response: NotEligibleResponse,onPrimaryButtonClicked: (Int?) -> Unit) {
    // The content builder takes the scaffold padding, so the body sits below the top bar.
    Scaffold(
        topBar = ComposableSingletonsLoanScreen.`lambda-2`
    ) { padding ->
        LoanNotEligibleScreenContent(response, onPrimaryButtonClicked)(padding)
    }
}

@Composable
fun LoanScreen(
    modifier: Modifier = Modifier,
    showLoanOffer: Boolean = false,
    initialIndex: Int = 0,
    response: LoanResponse? = null,
    profile: LoanProfileModel? = null,
    onSelect: (LoanDataItem) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()

    // Both the list and the tab index start at initialIndex, so they agree before the first sync
    // runs.
    val listState = rememberLazyListState(initialIndex)
    // Get the density for pixel-to-dp conversion
    val density = LocalDensity.current
    val currentItemIndex = remember { mutableIntStateOf(initialIndex) }

    // Keyed on listState, so the sync coroutine starts once per list state and is cancelled when
    // the screen leaves.
    LaunchedEffect(listState) {
        LoanTabSync(listState,initialIndex,currentItemIndex)
    }

    // Both start at -1 until the list and its last section report their heights (dp)
    val totalItemCount = remember { mutableIntStateOf(-1) }
    val firstVisibleItemIndex = remember { mutableIntStateOf(-1) }
    // A new derivedStateOf is built whenever either counter's value changes. The lambda holds the
    // counter objects themselves, not copies of their values.
    val sliderData =
        remember(
            totalItemCount.intValue,
            firstVisibleItemIndex.intValue,
        ) {
            // The list height less the last section's: bottom room so the last section can scroll
            // to the top.
            @Suppress("UNCHECKED_CAST")
            derivedStateOf(LoanAmountLambda(0, totalItemCount, firstVisibleItemIndex) as () -> Int)
        }

    // Null means no sheet is shown. Setting a model opens the decision sheet, and dismissing it
    // clears the holder again.
    val bottomSheetData = remember { mutableStateOf<BottomSheetModel?>(null) }

    bottomSheetData.value?.let { sheet ->
        val headerColor = outlineColor()
        DecisionBottomSheet(
            title = sheet.title,
            description = sheet.description,
            primaryCTA = {
                LoanSheetConfirmContent(onSelect, sheet, bottomSheetData)()
            },
            secondaryCTA = {
                LoanSheetCloseContent(bottomSheetData)()
            },
            containerColor = headerColor,
            visible = true,
            onDismiss = { bottomSheetData.value = null },
        )
    }
    // Adding the IME insets to the defaults makes the content padding grow while the keyboard is
    // open.
    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletonsLoanScreen.`lambda-4`,
        containerColor = AccountDetailsBrandUi.dividerColor,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.ime),
        content = { padding ->
            LoanScreenPaddingContent(density, listState, profile, showLoanOffer, response, currentItemIndex, coroutineScope, sliderData, totalItemCount, bottomSheetData, firstVisibleItemIndex)(padding)
        },
    )
}
