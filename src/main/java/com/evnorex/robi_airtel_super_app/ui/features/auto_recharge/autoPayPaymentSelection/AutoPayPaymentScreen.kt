/*
 * Shows the autopay confirmation screen for one number and hands the submit tap to an
 * AutoPaySubmitAction. The number, frequency, day and amount it displays come from the arguments.
 * Two action consumers keep separate loading flags. The submit consumer's flag drives the overlay
 * and hides the save switch, while the loader's flag becomes the content's isLoading. Payment
 * methods are requested once when the screen enters composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun AutoPayPaymentScreen(
    modifier: Modifier,
    settlement: Settlement,
    dropdownItem: DropdownItem,
    amount: String,
    msisdn: String,
    isModify: Boolean,
    autoPayItem: AutoPayItem?,
    parentViewModel: AutoRechargeListViewModel
) {
    val  navController = rootNavHostController()
    val viewModel: AutoPaymentViewModel = hiltViewModel()
    val actionConsumer = autoUserActionConsumer<PurchaseResponse>()
    // The save switch reads false until the view model's flow emits its first value.
    val saveSelected by viewModel.saveSelectionFlow.collectAsStateWithLifecycle(false)
    // This scope belongs to the composition and is handed to the submit action, so the navigation
    // it launches after the request runs on this screen's scope.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val internalActionConsumer = autoUserActionConsumer<Unit>()
    // The overlay and the save switch both read this flag from the submit consumer.
    val loadingState by actionConsumer.loadingState

    // Blocking overlay while the submit request is running
    if (loadingState) {
        CenterProgressContainer(
            isLoading = true,
            content = AutoPayPaymentScreenSingletons.emptyProgressContent
        )
    }


    // Null display strings show as empty text. The save switch is forced off while a submit runs,
    // so true and loading gives false.
    AutoPayPaymentContent(
        modifier =  modifier,
        phoneNumber =  msisdn,
        frequencyName =  settlement.displayString ?: "",
        dayOfAutoPay =  dropdownItem.displayString ?: "",
        amount =  amount,
        saveSelected =  saveSelected && !loadingState,
        onBack = { navController.navigateUp() },
        onAutoPaySubmit = {
            actionConsumer.bindAction {
                // A new action is built on each tap from the current arguments, and the
                // PurchaseResponse? it returns is what the consumer receives.
                AutoPaySubmitAction(
                    viewModel,
                    msisdn,
                    amount,
                    settlement,
                    isModify,
                    autoPayItem,
                    dropdownItem,
                    parentViewModel,
                    scope,
                    navController,
                    context
                ).invoke()
            }
        },
        isLoading = internalActionConsumer.loadingState.value
    )


    // Keyed on Unit, so this runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        internalActionConsumer.bindAction {
            viewModel.loadPaymentMethods()
        }
    }
}
