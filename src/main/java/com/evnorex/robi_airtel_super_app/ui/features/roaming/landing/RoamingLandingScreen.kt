/*
 * Shows the roaming landing screen for a brand user with a session token, picking between a
 * full-screen spinner, a barred-state view, an inactive dashboard or an activated dashboard from
 * the current roaming status. Two view models share the work: the roaming view model supplies the
 * active status and balance, and the dashboard view model supplies pay type, slider items, packs,
 * more-options and minimum payable amount. Roaming status is loaded once and then passed on to the
 * dashboard view model. The balance is fetched only after the status becomes active. A pay-bill
 * dialog outside the Scaffold is opened from the activated dashboard.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialog
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.RoamingActivatedDashBoard
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.RoamingInactiveDashBoard
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import actions2.ClickAction

@Composable
fun RoamingLandingScreen() {
    val dashboardViewModel = hiltViewModel<RoamingDashBoardViewModel>()
    val user = dashboardViewModel.authUtils.getUser()
    // Only brand users with a valid session see the roaming landing screen
    if (user?.token == null || user.userType != UserType.Brand) {
        // Returning here composes nothing else, not even the pay-bill dialog. The hiltViewModel
        // call above still runs, because the check reads the user through its authUtils.
        return
    }
    // This is a separate view model from dashboardViewModel: the roaming status and balance flows
    // below are collected from it.
    val viewModel = rememberRoamingViewModel()
    val controller = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // The collected pay type is cast with as? further down, so a value that is not a PayType falls
    // back to prepaid.
    val payTypeState = dashboardViewModel.payType.collectAsStateWithLifecycle()
    val roamingActiveStatusState =
        viewModel.roamingActiveStatusFlow.collectAsStateWithLifecycle()
    val minimumPayableAmountState =
        dashboardViewModel.minimumPayableAmountFlow.collectAsStateWithLifecycle()
    val unitState = dashboardViewModel.unitFlow.collectAsStateWithLifecycle()
    val balancedTextState = viewModel.balanceFlow.collectAsStateWithLifecycle()
    val activatedRoamingMoreOptionList =
        dashboardViewModel.roamingMoreOptionsFlow.collectAsStateWithLifecycle()
    val sliderItemrs = dashboardViewModel.roamingSliderItemsFlow.collectAsStateWithLifecycle()


    val roamingPackList = dashboardViewModel.roamingPacksFlow.collectAsStateWithLifecycle()
    val purchasedRoamingPackList =
        dashboardViewModel.purchasedRoamingPacksFlow.collectAsStateWithLifecycle()

    // Only the activated dashboard's payBill callback sets this to true, and only the dialog's
    // onDismiss clears it.
    val showPayBillDialog = remember {
        mutableStateOf(false)
    }

    val logger = currentAnalyticsManager()

    // The retry consumer's onLoading callback drives this flag. While it is true, the whole
    // Scaffold content is replaced by a centred progress indicator.
    val isLoading = remember {
        mutableStateOf(false)
    }



    // Gets the dashboard view model's scope and reports its loading state into isLoading. That
    // ties the status load to the full-screen spinner.
    val retryConsumer = autoUserActionConsumer(
        scope = dashboardViewModel.viewModelScope,
        onLoading = { isLoading.value = it },
    )


    // No onLoading is passed, so balance refreshes never switch the screen to the full-screen
    // spinner.
    val balanceRefreshConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope
    )

    // The key is the constant Unit, and ignoreIfAlreadyLoaded is true, so an existing status is
    // not fetched again. The callback copies each status result into the dashboard view model
    // through updateOnRoamingStatus.
    retryConsumer.launchOnce(Unit) {
        viewModel.getRoamingStatus(ignoreIfAlreadyLoaded = true) {
            dashboardViewModel.updateOnRoamingStatus(it)
        }
    }

    // Keyed on the status value, so this runs again on every status change. It fetches the balance
    // only when the new status is RoamingActive.
    LaunchedEffect(roamingActiveStatusState.value) {
        if (roamingActiveStatusState.value is RoamingActiveStatus.RoamingActive) {
            balanceRefreshConsumer.bindAction {
                viewModel.getBalance(true)
            }
        }
    }



    // The content insets are joined with the IME insets, so innerPadding also accounts for the
    // on-screen keyboard.
    Scaffold(
        topBar = ComposableSingletons.topBar,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.ime)
    ) { innerPadding ->

        if (isLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CommonProgressComposable()
            }


        } else {
            // A null status leaves the content area empty, with only the top bar shown.
            roamingActiveStatusState.value?.let {
                when (it) {
                    is RoamingActiveStatus.Inactive -> {
                        // A non-null barredStatus takes precedence over the inactive dashboard.
                        // The barred view is laid out without innerPadding.
                        if (it.barredStatus != null) {
                            RoamingBarredState(barredStatus = it.barredStatus)
                        } else {
                            RoamingInactiveDashBoard(
                                modifier = Modifier
                                    .padding(innerPadding)
                                    .padding(horizontal = 16.dp)
                                    .safeDrawingPadding(),
                                sliderItems = sliderItemrs.value,
                                clickAction = remember(
                                    it,
                                    controller,
                                    minimumPayableAmountState,
                                    unitState
                                ) {
                                    // The remember keys are the State holders, not their values,
                                    // so a change in amount or unit alone does not build a new
                                    // ClickAction.
                                    ClickAction(
                                        19,
                                        it,
                                        controller,
                                        minimumPayableAmountState,
                                        unitState,
                                    )
                                },
                                roamingPackList = roamingPackList.value
                            )
                        }
                    }

                    is RoamingActiveStatus.RoamingActive -> {
                        // Until a balance arrives, the active branch draws nothing. The dashboard
                        // appears only once balanceState is non-null.
                        val balanceState = balancedTextState.value
                        if (balanceState != null) {
                            // moreOptions falls back to an empty list when the flow holds null.
                            // loadAction binds getBalance(true) through the same
                            // balanceRefreshConsumer that the status effect uses.
                            RoamingActivatedDashBoard(
                                modifier = Modifier
                                    .padding(innerPadding)
                                    .safeDrawingPadding(),
                                isRoaming = roamingActiveStatusState.value == RoamingActiveStatus.RoamingActive(
                                    false
                                ),
                                payType = payTypeState.value as? PayType ?: PayType.prepaid,
                                balanceText = balancedTextState.value?.availableBalanceText,
                                mainPack = balanceState.main,
                                internetPack = balanceState.data,
                                voicePack = balanceState.voice,
                                smsPack = balanceState.sms,
                                loadAction = remember(balanceRefreshConsumer, viewModel) {
                                    { balanceRefreshConsumer.bindAction { viewModel.getBalance(true) } }
                                },
                                navToRoamingBalanceHistory = remember(controller) {
                                    NavActionHandler(controller, 15)
                                },
                                roamingListResponse = roamingPackList.value,
                                purchasedRoamingPacksResponse = purchasedRoamingPackList.value,
                                payBill = {
                                    showPayBillDialog.value = true
                                },
                                moreOptions = activatedRoamingMoreOptionList.value ?: listOf(),
                                clickHandler = remember(controller, uriHandler, context) {
                                    // Remembered against controller, uriHandler and context, so
                                    // the handler is rebuilt only when one of those changes.
                                    CustomerServiceClickHandler(
                                        controller,
                                        uriHandler,
                                        context,
                                        6,
                                    )
                                }
                            )
                        }


                    }
                }
            }
        }
    }


    // This sits outside the Scaffold, so it is composed in every branch, including while loading.
    // Its visibility depends only on showPayBillDialog.
    RoamingPayBillDialog(
        visible = showPayBillDialog.value, onDismiss = {
            showPayBillDialog.value = false
        }
    )

}
