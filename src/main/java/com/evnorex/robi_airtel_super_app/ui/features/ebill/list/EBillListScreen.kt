/*
 * Shows the e-bill list, or only a feature bottom sheet for prepaid users that pops back on
 * dismiss. For other pay types, the action consumer's onLoading callback sets a loading flag that
 * drives CenterProgressContainer. A one-shot effect asks the view model for roaming or regular
 * bill data. Bill taps open details with the same roaming flag, and retry navigates to the list
 * route again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rememberNavHostController

@Composable
fun EBillListScreen(
    isRoaming: Boolean,
    viewModel: EBillViewModel = hiltViewModel(),
) {
    val navController = rememberNavHostController()
    val payType by viewModel.payTypeUi.collectAsStateWithLifecycle()
    // The pay type is collected as lifecycle-aware state, so a change to prepaid swaps the list
    // for the bottom sheet on the next recomposition.
    if (payType == PayType.prepaid) {
        EBillFeatureBottomSheet(
            onDismissRequest = navController::popBackStack
        )
    } else {

        // Remembered so the flag survives recomposition; only the consumer's onLoading callback
        // below changes it.
        val isLoadingUi = remember { mutableStateOf(false) }

        val eBillListAction = autoUserActionConsumer<List<EBillUiModel>>(
            onLoading = { isLoadingUi.value = it }
        )
        val eBillListActionState = eBillListAction.data

        // Load the bills only when no data is present yet
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once per entry into composition, and the null check
            // skips the request when the consumer already holds a list, even an empty one.
            if (eBillListActionState.value == null) {
                eBillListAction.consume {
                    if (isRoaming) viewModel.initRoamingBillData() else viewModel.initBillData()
                }
            }
        }

        Scaffold(
            topBar = { EBillListHeader() },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { innerPadding ->

            CenterProgressContainer(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                isLoading = isLoadingUi.value
            ) {
                // Content is composed only when the container passes false, and a null list falls
                // back to empty through orEmpty.
                if (!it)
                    EBillListContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        uiModels = eBillListActionState.value.orEmpty(),
                        isRoaming = isRoaming,
                        onItemClick = { bill -> navController.navigateToEBillDetails(bill, isRoaming) },
                        onRetry = { navController.navigateToEBillList(isRoaming) }
                    )
            }
        }
    }
}
