/*
 * Shows roaming bills according to the user's pay type. A prepaid user gets the e-bill feature
 * bottom sheet with a callback that pops the back stack. Any other user gets a scaffold that loads
 * bills through an autoUserActionConsumer bound to model.getBills(). While the consumer's loading
 * flag is set, CenterProgressContainer shows progress and skips the content. After loading,
 * RoamingBillsContent renders the list with navigation callbacks for item clicks and retry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.EmailSubscriptionLambda
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.EBillFeatureBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/**
 * isRoamingActive is only used to build the retry callback, and the view model defaults to the
 * instance supplied by Hilt.
 */
@Composable
fun RoamingBillsScreen(
    isRoamingActive: Boolean,
    model: RoamingBillViewModel = hiltViewModel()
    ) {
    val navController = rootNavHostController()
    val payType = model.payTypeState.collectAsStateWithLifecycle().value

    // Any pay type other than prepaid takes the bill-list branch.
    if (payType == PayType.prepaid) {
        EBillFeatureBottomSheet({ navController.popBackStack() })
    } else {

        val billConsumer = autoUserActionConsumer<List<Bill>>()
        val bills = billConsumer.state

        // The Unit key makes the effect run once when this branch enters composition. The null
        // check binds getBills only while no bill list is held yet.
        LaunchedEffect(Unit) {
            if (bills.value == null) {
                billConsumer.bindAction { model.getBills() }
            }
        }

        Scaffold(
            topBar = { TopAppBar(title = "রোমিং বিল") },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars)
        ) { innerPadding ->
            CenterProgressContainer(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                isLoading = billConsumer.loadingState.value
            ) { isLoading ->
                if (!isLoading) {
                    // A null result after loading is shown as an empty list instead of hiding the
                    // content.
                    val list = bills.value ?: listOf()
                    // Item clicks run NavActionHandler with action id 11. Both callbacks are
                    // remembered, so they are rebuilt only when navController changes or, for
                    // retry, when isRoamingActive changes.
                    RoamingBillsContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        bills = list,
                        onItemClick = remember(navController) { NavActionHandler(navController, 11) },
                        onRetry = remember(navController, isRoamingActive) {
                            // The object is cast to () -> Unit to match the type onRetry takes.
                            EmailSubscriptionLambda(navController, isRoamingActive) as () -> Unit
                        }
                    )
                }
            }

        }

    }
}
