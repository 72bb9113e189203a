/*
 * Shows one roaming bill's details, with the month as the app bar title. The bill is fetched
 * through the view model's repository, and that fetch is bound to a user-action consumer. The
 * consumer's loading flag and bill state decide what the scaffold shows. A download tap fetches a
 * link through a second consumer and hands any non-blank link to the file download consumer. That
 * consumer's download state is then passed back into BillContent as info.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.bill_detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillContent
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.BillActionFunction
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.StateUpdater
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable

fun RoamingBillDetailScreen(
    billId: String,
    month: String,
    viewModel: RoamingBillViewModel = hiltViewModel()
) {

    val navController = rootNavHostController()
    val context = LocalContext.current
    // Kept across recompositions and given to the StateUpdater that serves as the download
    // consumer's loading callback.
    val updateFlag = remember { mutableStateOf(false) }

    // Holds the fetched bill; its state and loadingState drive the content below.
    val consumer = autoUserActionConsumer<Bill>()

    val currentBill = consumer.state

    // Load the bill only when it has not been loaded yet
    LaunchedEffect(Unit) {
        // With a Unit key the effect runs once each time the screen enters composition, and this
        // null check skips the fetch if the consumer already holds a bill.
        if (currentBill.value == null) {
            consumer.bindAction {
                viewModel.roamingBillRepository.getEBillDetail(billId = billId)
            }
        }
    }

    // File Download Consumer
    val fileDownloadConsumer = fileDownloadConsumer(scope = viewModel.viewModelScope)

    // Consumer
    val billDownloadConsumer = autoUserActionConsumer<BillDownloadUrlResponse>(
        scope = viewModel.viewModelScope,
        onLoading = remember { StateUpdater(updateFlag, 7) as (Boolean) -> Unit }
    )

    // The scaffold's inner padding is applied only to BillContent, not to the progress indicator.
    Scaffold(
        topBar = {
            TopAppBar(
                title = month,
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {}
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // Loading takes precedence over any bill already held, and if loading ends with a null
            // bill the Box stays empty.
            if (consumer.loadingState.value) {
                CommonProgressComposable()
            } else {
                currentBill.value?.let { bill ->

                    val currentFileDownloadState = fileDownloadConsumer.fileDownloadState.value

                    // The pay action is remembered against the bill state and nav controller, so
                    // it is rebuilt only when either changes.
                    BillContent(
                        modifier = Modifier
                            .padding(innerPadding)
                            .padding(horizontal = 16.dp),
                        bill = bill,
                        onPayClick = remember(currentBill, navController) { BillActionFunction(currentBill, navController) as () -> Unit },
                        onDownloadClick = remember(billDownloadConsumer, viewModel, billId, fileDownloadConsumer) {
                            {
                                // This runs on the view model's scope, so the request is tied to
                                // the view model's lifetime rather than this composable.
                                billDownloadConsumer.bindAction {
                                    val response =
                                        viewModel.roamingBillRepository.getEBillDownloadLink(billId = billId)

                                    // A null response, null link or blank link such as "  " skips
                                    // the download, but the response is still returned.
                                    response?.downloadLink?.takeIf { it.isNotBlank() }
                                        ?.let { fileDownloadConsumer.fileDownloadCallback.invoke(response.downloadLink) }

                                    // The block's last value becomes the download consumer's
                                    // result, even when no download started.
                                    response
                                }
                            }
                        },
                        info = currentFileDownloadState
                    )
                }
            }

        }
    }

}
