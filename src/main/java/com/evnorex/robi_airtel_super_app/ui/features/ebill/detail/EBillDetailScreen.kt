/*
 * Shows the details of one e-bill. The bill is loaded through the view model's repository and
 * tracked by an action consumer, which shows a progress indicator while it loads and then passes
 * the bill to BillContent. A download request goes through a second consumer that runs in the view
 * model's scope and mirrors its loading flag into isDownloadInitiated. When the request returns a
 * usable link, the link goes to the file downloader, and the downloader's state is passed back
 * into BillContent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillContent
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.BillActionFunction
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun EBillDetailScreen(
    billId: String,
    title: String,
    viewModel: EBillViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    val context = LocalContext.current

    // remember keeps this same MutableState across recompositions, so the onLoading callback below
    // always writes into the one instance.
    var isDownloadInitiated = remember { mutableStateOf(false) }

    val billConsumer = autoUserActionConsumer<Bill>()
    val state = billConsumer.state
    // The key is the constant Unit, so it never changes between recompositions, and a new billId
    // does not bring a new key with it.
    billConsumer.launchOnce(Unit) {
        viewModel.eBillRepository.getEBillDetail(billId = billId)
    }

    // The request runs in viewModelScope instead of a composition-bound scope, and every loading
    // change is copied into isDownloadInitiated.
    val downloadActionConsumer = autoUserActionConsumer<BillDownloadUrlResponse>(
        scope = viewModel.viewModelScope,
        onLoading = { isDownloadInitiated.value = it }
    )

    val bottomBarDesiredPadding = WindowInsets.systemBars
    // Joining the system-bar insets with themselves gives back the system-bar insets, so the
    // Scaffold pads its content by the system bars alone.
    val insets = bottomBarDesiredPadding.union(WindowInsets.systemBars)

    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {}
            )
        },
        contentWindowInsets = insets,
        content = { innerPadding ->
            val fileDownloadConsumer = fileDownloadConsumer(scope = viewModel.viewModelScope)

            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

                // While the detail fetch is loading, only the spinner is shown. If loading ends
                // with a null bill, the Box stays empty.
                if (billConsumer.loadingState.value) {
                    CommonProgressComposable()
                } else {
                    val bill = state.value
                    if (bill != null) {

                        // Reading the download state here lets BillContent recompose with fresh
                        // progress whenever the downloader updates it.
                        val downloadInfo = fileDownloadConsumer.fileDownloadState.value

                        BillContent(
                            Modifier.padding(innerPadding).padding(horizontal = 16.dp),
                            bill,
                            remember(state, navController) { BillActionFunction(navController, state, 1) as () -> Unit },
                            {
                                // Fetches the download link and hands it to the file downloader
                                downloadActionConsumer.bindAction {
                                    // The response is returned as the action's result. A null
                                    // response, a missing link or a blank link all skip the
                                    // download without raising an error.
                                    val response = viewModel.eBillRepository.getEBillDownloadLink(billId)
                                    response?.downloadLink?.takeIf { it.isNotBlank() }
                                        ?.let { fileDownloadConsumer.fileDownloadCallback(it) }
                                    response
                                }
                            },
                            downloadInfo
                        )
                    }
                }
            }
        }
    )
}
