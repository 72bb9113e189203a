/*
 * Shows the balance-transfer screen. It reads the conversion rate and the product list from
 * TransferViewModel and lays the products out in a two-column grid. The tapped product is kept in
 * local state. A non-null selection opens a confirmation dialog. Confirming clears the selection,
 * runs transferBalance in a coroutine and navigates according to its Result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.ConversionRate
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.TransferItem
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import kotlinx.coroutines.launch

/**
 * Roaming balance transfer (employee route): the products to move local balance into roaming
 * balance, with the conversion rate. Picking one asks for confirmation; the transfer then opens
 * the success route with the server's answer, or the failed route with the picked item.
 */
@Composable
fun RoamingBalanceTransferScreen(modifier: Modifier = Modifier) {
    // hiltViewModel scopes the view model to the current back stack entry, so the loaded products
    // outlive recomposition.
    val viewModel: TransferViewModel = hiltViewModel()
    val navController = rootNavHostController()
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle only collects while the screen is at least STARTED, so neither
    // value updates while the screen is in the background.
    val rate by viewModel.conversionRate.collectAsStateWithLifecycle()
    val products by viewModel.productList.collectAsStateWithLifecycle()
    // While selected is null the dialog is hidden, and any product shows it. The state uses
    // remember, not rememberSaveable, so a configuration change closes the dialog.
    var selected by remember { mutableStateOf<TransferItemUiModel?>(null) }
    // Keyed on viewModel, the fetch runs when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.getProductList() }

    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = stringResource(R.string.balance_transfer), backgroundPainter = TopAppBars.backgroundPainter()) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // No rate row is drawn until conversionRate emits a non-null value, and then its
            // toString form is shown.
            rate?.let { ConversionRate(rate = it.toString()) }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The grid stays empty while either the list holder or its value is null. Tapping
                // a tile sets selected and so opens the dialog below.
                items(products?.value ?: emptyList()) { item ->
                    TransferItem(item = item, modifier = Modifier.clickable { selected = item })
                }
            }
        }
    }

    // The dialog is composed after the Scaffold, so it overlays the screen. The captured item
    // stays usable in the coroutine after selected is reset.
    selected?.let { item ->
        TransferConfirmDialog(
            onDismiss = { selected = null },
            onConfirm = {
                selected = null
                scope.launch {
                    // Clearing selected before the launch closes the dialog at once. The coroutine
                    // comes from rememberCoroutineScope, so it is cancelled if the screen leaves
                    // composition before the result arrives. On success the returned value becomes
                    // the success-route argument; on failure the picked item goes to the failed
                    // route.
                    viewModel.transferBalance(item)
                        .onSuccess { navController.navigate(RoamingRoute.EmployeeRoute.TransferSuccessRoute(it)) }
                        .onFailure { navController.navigate(RoamingRoute.EmployeeRoute.TransferFailedRoute(item)) }
                }
            },
            amount = item.price,
            balance = item.balance
        )
    }
}
