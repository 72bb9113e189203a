/*
 * Lets the user pick a payment method to save and starts the save flow for the chosen one. On
 * first composition it requests the method list through one action consumer and renders each entry
 * as a clickable item. A click runs a second consumer that initiates saving with the item's code.
 * When that request yields a response, the screen navigates to the recharge initiate route with
 * success and failure paths tied to the invoice. Both consumers write the same isLoading flag,
 * which drives the progress overlay and blocks new clicks while either request runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp.ContextActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.components.MethodItem
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast
import retrofit2.HttpException

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectPaymentMethodScreen(modifier: Modifier = Modifier) {
    val viewModel: SelectPaymentMethodViewModel = hiltViewModel()

    val isLoading = remember { mutableStateOf(false) }

    // Error dialogs are off, so a failed list load leaves its state null and the list empty.
    val getAllMethodConsumer = autoUserActionConsumer<PaymentMethodResponse>(
        showErrorDialog = false, onLoading = { isLoading.value = it }
    )

    val navController = rootNavHostController()
    val context = LocalContext.current

    val initiateSaveMethodConsumer = autoUserActionConsumer<RechargeInitiateResponse>(
        onError = remember(context) {
            val handler = ContextActionHandler(4, context);
            { throwable: Throwable, error: CommonError.Error? -> handler(throwable, error); Unit }
        },
        showErrorDialog = false,
        onLoading = { isLoading.value = it },
        exceptions = hashSetOf(HttpException::class)
    )

    val initiateResponse = initiateSaveMethodConsumer.state

    // Keyed on the response value, so each new non-null response navigates once; null values are
    // skipped.
    LaunchedEffect(initiateResponse.value) {
        initiateResponse.value?.let {
            val title = context.getString(R.string.add_payment_method)

            // For an invoiceId of 123 this yields "payment_method/add/success?invoiceId=123"; the
            // failure path differs only in "failed".
            val success = "payment_method/add/success?invoiceId=${it.invoiceId}"
            val error = "payment_method/add/failed?invoiceId=${it.invoiceId}"

            navController.navigate(RechargeRoute.RechargeInitiateRoute(it, success, error, title))
        }
    }


    // The Unit key runs this once when the screen enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        getAllMethodConsumer.bindAction {
            viewModel.billingRepository.getAllMethodList()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.add_payment_method)) })
        }
    ) {
        CenterProgressContainer(
            modifier = Modifier.padding(it), isLoading = isLoading.value
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // A null response or null items list renders no rows.
                items(getAllMethodConsumer.state.value?.items.orEmpty()) { item ->
                    MethodItem(
                        item = item, onItemClick = {
                            if (!isLoading.value) {
                                initiateSaveMethodConsumer.bindAction {
                                    // A null `it` or a null code is sent as an empty string.
                                    viewModel.billingRepository.initiateSaveMethod(it?.code.orEmpty())
                                }
                            } else {
                                // The refused click only shows a toast; nothing is queued for
                                // later.
                                showToast(
                                    context,
                                    context.getString(R.string.please_wait_while_the_previous_task_is_being_completed)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
