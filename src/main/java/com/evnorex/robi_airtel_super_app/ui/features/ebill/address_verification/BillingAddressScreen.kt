/*
 * Shows the billing address step of the e-bill flow. Child accounts get a permission dialog and
 * are sent back. Other accounts trigger a status check, and its result drives what the screen
 * shows. While the check runs, a progress indicator is shown. Once a status arrives, an existing
 * address is displayed with an edit action, and a missing one sends the user straight to the
 * update route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.ExistingBillingAddressContent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun BillingAddressScreen(
    viewModel:BillingAddressViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    // A missing login response or a null flag counts as not a child account, so only an explicit
    // true blocks the screen.
    val isChildAccount = viewModel.preferenceStorage.getLoginResponse()?.isChildAccount==true

    if(isChildAccount){
        SecondaryAccountPermissionNotAvailableDialog(visible = true, onDismiss = { navController.popBackStack() })
        // Returning before the effect below means the status check is never bound or started for
        // child accounts.
        return
    }
    val checkBillingAddressStatusConsumer = autoUserActionConsumer()
    LaunchedEffect(Unit) {
        // Keyed on Unit, the binding runs once per entry into composition, not on each
        // recomposition; the consumer owns the loading state read below.
        checkBillingAddressStatusConsumer.bindAction(viewModel::checkBillingAddressStatus)
    }

    val billingStatus = viewModel.addressStatus.collectAsStateWithLifecycle()

    Scaffold(
        topBar = { BillingAddressTitleLambda() },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { paddingValues ->
        CenterProgressContainer(modifier = Modifier.fillMaxSize(), isLoading = checkBillingAddressStatusConsumer.loadingState.value) {
            // A null status, such as before the first result arrives, renders nothing inside the
            // progress container.
            billingStatus.value?.let { status ->
                if (status.address != null) {
                    // Null fields become empty strings, so each row always gets text; a missing
                    // road, for example, shows as blank.
                    ExistingBillingAddressContent(
                        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 26.dp),
                        billCycle = status.address.billCycle ?: "",
                        houseNo = status.address.house ?: "",
                        roadNo = status.address.road ?: "",
                        division = status.address.division?.title ?: "",
                        district = status.address.district?.title ?: "",
                        thana = status.address.thana?.title ?: "",
                        postCode = status.address.postalCode ?: "",
                        onClick={
                            val route = EBillRoute.BillingAddressUpdateRoute(
                                navArgs = BillingAddressNavArg(status.address)
                            )
                            navController.navigate(route)
                        }
                    )
                } else {
                    // No saved address yet: go straight to the update form
                    val route = EBillRoute.BillingAddressUpdateRoute(
                        navArgs = BillingAddressNavArg(status.address)
                    )
                    // This navigation runs during composition and may run again on recomposition;
                    // launchSingleTop keeps repeated calls from stacking duplicate update screens
                    // on the back stack.
                    navController.navigate(route) {
                        launchSingleTop = true
                    }
                }
            }
        }
    }
}
