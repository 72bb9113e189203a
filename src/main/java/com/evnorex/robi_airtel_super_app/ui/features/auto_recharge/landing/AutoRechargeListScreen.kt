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
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun AutoRechargeListScreen(
    viewModel: AutoRechargeListViewModel,
) {
    val listFetcherAutoConsumer = autoUserActionConsumer<AutoPayListResponse>()
    val state by listFetcherAutoConsumer.consumerState()
    val navController = rootNavHostController()

    // Keyed on navController so one back lambda is reused across recompositions and shared by
    // every branch, and rebuilt only if the controller changes.
    val onBack: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }

    commonRetryWrapper(
        state,
        { response ->
            if (response != null && !response.items.isNullOrEmpty()) {
                // Reached only when the response is non-null and items is non-null and non-empty;
                // everything else falls to the empty landing below.
                AutoRechargeListContent(
                    modifier = Modifier.fillMaxSize(),
                    response = response,
                    onAddNumber = remember(navController) {
                        { navController.navigate(ItemBundleRoute.AutoRechargeAddNumberRoute) }
                    },
                    onNumberClick = remember(navController) {
                        { item: AutoPayItem ->
                            // Items with a payment method problem lead to a different screen
                            when (item.state) {
                                // Every other state opens the same add-number route as the add
                                // button.
                                AutoPayState.PAYMENT_METHOD_ISSUE ->
                                    navController.navigate(ItemBundleRoute.AutoRechargePaymentMethodRoute)

                                else ->
                                    navController.navigate(ItemBundleRoute.AutoRechargeAddNumberRoute)
                            }
                        }
                    },
                    onBack = onBack,
                )
            } else {
                AutoRechargeLandingEmptyContent(
                    modifier = Modifier.fillMaxSize(),
                    onAddNumber = remember(navController) {
                        { navController.navigate(ItemBundleRoute.AutoRechargeAddNumberRoute) }
                    },
                    onBack = onBack,
                )
            }
        },
        {
            // Both non-success branches render the empty layout with isError set and pass no
            // onAddNumber.
            AutoRechargeLandingEmptyContent(
                modifier = Modifier.fillMaxSize(),
                isError = true,
                onBack = onBack,
            )
        },
        { _, _ ->
            AutoRechargeLandingEmptyContent(
                modifier = Modifier.fillMaxSize(),
                isError = true,
                onBack = onBack,
            )
        },
    )

    // Keyed on Unit, so the action is bound once while the screen stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        listFetcherAutoConsumer.bindAction {
            viewModel.listCache.fetchData(false)
        }
    }
}
