/*
 * Shows the e-bill screen, choosing its content from the pay type held by the shared e-bill view
 * model. For any non-prepaid type it fetches the bills through an auto user action consumer, shows
 * a progress indicator while that consumer reports loading, then lists the bills. Tapping a bill
 * navigates to its detail route. Prepaid users get a bottom sheet instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill

/**
 * The opt-in is needed because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewEBillsScreen(
    model: EBillViewModel = hiltViewModel(),
) {
    // This root controller serves both the bill click and the prepaid dismiss; the back button
    // fetches its own inside the top bar.
    val navController = rootNavHostController()
    // Collected with lifecycle awareness, so a pay type change recomposes the screen and can
    // switch between the list and the sheet.
    val payType by model.payType.collectAsStateWithLifecycle()

    // Every pay type other than prepaid, including one not yet loaded, takes the bill-list branch.
    if (payType != PayType.prepaid) {
        val userActionConsumer = autoUserActionConsumer<List<Bill>>()

        // This state holds the fetched list and may be null before the fetch completes; it is read
        // later in the content lambda.
        val bills = userActionConsumer.state

        // The key is the constant Unit, so it never changes between recompositions.
        userActionConsumer.launchOnce(Unit) {
            model.getBills()
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            stringResource(R.string.e_bill)
                        )
                    },
                    navigationIcon = {
                        val navController = rootNavHostController()
                        IconButton(
                            onClick = navController::navigateUp,
                        ) {
                            Icon(
                                painterResource(R.drawable.arrow_left),
                                contentDescription = "Back"
                            )
                        }
                    }
                )
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        ) { innerPadding ->
            CenterProgressContainer(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                isLoading = userActionConsumer.loadingState.value,
            ) { isLoading ->
                // The bill list is only composed once loading has finished
                if (!isLoading) {
                    // A null bill list is shown as empty, and a null bill id or title is replaced
                    // with an empty string before it is passed to the detail route.
                    ViewEBillsContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        bills = bills.value ?: emptyList(),
                        onBillClick = { bill ->
                            navController.navigate(EBillRoute.EBillDetailRoute(bill.id ?: "", bill.title ?: ""))
                        }
                    )
                }
            }
        }
    } else {
        // For prepaid users this sheet replaces the whole screen; closing it leaves the screen.
        EBillFeatureBottomSheet(
            onDismiss = { navController.navigateUp() },
        )
    }
}
