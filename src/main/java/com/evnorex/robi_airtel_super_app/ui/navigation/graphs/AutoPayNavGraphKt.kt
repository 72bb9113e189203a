/*
 * Builds the AutoPay destinations and the screen that shows the result of an AutoPay setup.
 * autoPayGraph registers one typed destination for each AutoPayRoute class, and each is drawn by
 * its own prebuilt content lambda. It also registers one string route that carries a raw JSON path
 * segment, and only the landing route gets deep links. AutoPayCompleteContent starts from the UI
 * model that arrives in its route. When the action consumer runs its bound action, it swaps that
 * model for the status the view model returns for the invoice id.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage.AutoPayCompletePageScreen
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage.AutoPaySuccessViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

@Composable
fun AutoPayCompleteContent(
    successRoute: AutoPayRoute.AutoPayCompleteRoute,
    invoiceId: String? = null
) {
    val rootNavHostController = rootNavHostController()
    val viewModel: AutoPaySuccessViewModel =
        hiltViewModel<AutoPaySuccessViewModel>()
    val consumer = autoUserActionConsumer()
    // Kept in state so that assigning it inside the bound action redraws the screen. Its starting
    // value is the model carried by the route.
    var uiModel by remember { mutableStateOf(successRoute.autoPayUIModel) }
    // remember has no keys here, so the lambda keeps the controller captured on the first
    // composition.
    val navigateBack: () -> Unit = remember { { rootNavHostController.navigateUp() } }

    // System back and the on-screen back button both go through navigateUp, so they behave the
    // same way.
    BackHandler(enabled = true) { navigateBack() }
    // Reads uiModel, so a model assigned later by the bound action reaches the screen below.
    val currentUiModel by remember { derivedStateOf { uiModel } }
    AutoPayCompletePageScreen(
        modifier = Modifier.fillMaxSize(),
        model = currentUiModel,
        // View details: back to the AutoPay list
        onTextCtaClick = remember(rootNavHostController) {
            { rootNavHostController.popBackStack(AutoPayRoute.AutoPayLandingRoute, false) }
        },
        onPrimaryCtaClick = remember(rootNavHostController) { { rootNavHostController.navigateToHome() } },
        // The placeholder card shows while the status is loading
        showCard = consumer.loadingState.value,
        onBackClick = { navigateBack() },
        isSuccess = successRoute.isSuccess
    )
    // Refreshes the shown card with the latest status once an invoice id is present
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the action is bound once each time this screen enters composition. A
        // null invoiceId leaves the route's model as it is. The status call always gets the
        // route's original model, never the current one.
        consumer.bindAction {
            invoiceId?.let {
                uiModel =
                    viewModel.getSaveAndSubscribeStatus(invoiceId, successRoute.autoPayUIModel)
            }
        }
    }
}

/** AutoPay: list, configure, modify, payment choice and results. */
fun NavGraphBuilder.autoPayGraph() {
    // Deep links come from the provider for the "autopay" key. The !! throws if
    // DeepLinksProvider.instance is still null when the graph is built.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayLandingRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("autopay", null),
        content = AutoPayNavGraphComposable1.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayConfigureRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable3.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayConfigureWithDataRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable4.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayModifyRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable2.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayPaymentSelectionRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable5.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayDeleteSuccessRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable6.content,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayCompleteRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = AutoPayNavGraphComposable7.content,
    )
    // {rawJsonString} is a required path segment, so a navigation call must fill it in for the
    // route to match.
    composable(
        route = "autopay_success/{rawJsonString}",
        content = AutoPayNavGraphComposable8.content,
    )
}
