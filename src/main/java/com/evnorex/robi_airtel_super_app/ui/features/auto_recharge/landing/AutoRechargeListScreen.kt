/*
 * Shows the user's auto recharge entries and sends each choice to the matching auto pay screen. A
 * consumer object holds the list fetch state, and the screen renders one of three things from it:
 * the list, an empty layout with a setup action, or the empty layout in loading form. The fetch is
 * bound to the consumer once, after the first composition. Back presses from every branch pop the
 * root navigation stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayState
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.ToComposable
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

@Composable
fun AutoRechargeListScreen(
    viewModel: AutoRechargeListViewModel,
) {
    // The consumer is typed to the list response, and its state picks which of the three
    // ToComposable slots is shown.
    val listFetcherAutoConsumer = autoUserActionConsumer<AutoPayListResponse>()
    val state by listFetcherAutoConsumer.consumerState()
    val navController = rootNavHostController()

    // Remembered per navController, so every branch shares one back lambda that survives
    // recompositions until the controller changes.
    val onBack: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }

    // The success data is cast to a nullable response. A null response, a null items list or an
    // empty list all fall through to the empty layout, so the list content only ever gets at least
    // one item.
    state.ToComposable(
        success = { data ->
            val response = data as AutoPayListResponse?
            if (response != null && !response.items.isNullOrEmpty()) {
                // The primary action opens the same configure route as the empty layout's setup
                // button. For the payment selection route, null values become empty strings: a
                // rechargeAmount of 50 is passed as "50", and a missing msisdn is passed as "".
                AutoRechargeListContent(
                    modifier = Modifier.fillMaxSize(),
                    autoPayData = response,
                    onPrimaryActionClick = remember(navController) {
                        { navController.navigate(AutoPayRoute.AutoPayConfigureRoute) }
                    },
                    onItemClick = remember(navController) {
                        { item: AutoPayItem ->
                            // Items with a payment method problem lead to a different screen
                            when (item.autoPayState) {
                                // A payment method problem goes back to choosing how to pay;
                                // every other item opens its modify page.
                                AutoPayState.PAYMENT_METHOD_ISSUE ->
                                    navController.navigate(
                                        AutoPayRoute.AutoPayPaymentSelectionRoute(
                                            settlement = item.settlement,
                                            dropdownItem = item.settlement?.dropdownItem,
                                            autoPayItem = item,
                                            amount = item.rechargeAmount?.toString() ?: "",
                                            msisdn = item.rechargeMsisdn ?: "",
                                            isModify = true,
                                        )
                                    )

                                else ->
                                    navController.navigate(AutoPayRoute.AutoPayModifyRoute(autoPayItem = item))
                            }
                        }
                    },
                    onBackClick = onBack,
                )
            } else {
                AutoRechargeLandingEmptyContent(
                    modifier = Modifier.fillMaxSize(),
                    onSetupAutoRecharge = remember(navController) {
                        { navController.navigate(AutoPayRoute.AutoPayConfigureRoute) }
                    },
                    onBack = onBack,
                )
            }
        },
        fetchingContent = {
            // Both non-success branches render the empty layout in its loading form and offer
            // no setup button.
            AutoRechargeLandingEmptyContent(
                modifier = Modifier.fillMaxSize(),
                isLoading = true,
                onBack = onBack,
            )
        },
        errorContent = { _, _ ->
            AutoRechargeLandingEmptyContent(
                modifier = Modifier.fillMaxSize(),
                isLoading = true,
                onBack = onBack,
            )
        },
    )

    // Keyed on Unit, the effect runs once when the screen enters composition, not on each
    // recomposition, so the fetch is bound once per visit.
    LaunchedEffect(Unit) {
        listFetcherAutoConsumer.bindAction {
            viewModel.autoRechargeList.fetchData(false)
        }
    }
}
