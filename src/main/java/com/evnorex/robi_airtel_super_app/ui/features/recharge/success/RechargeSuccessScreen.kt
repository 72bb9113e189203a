/*
 * Shows the outcome of a recharge payment identified by an invoice id. On first composition it
 * asks the billing repository for the recharge status through an auto user action consumer. The
 * returned response drives the rest of the screen: its payment status picks the success or failed
 * content, its recharge list is mapped to UI models by the view model, and its invoice URL decides
 * whether a receipt button appears. A progress overlay covers both the status request and any
 * invoice download. Each outcome branch also reports purchase analytics when it first appears.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createCheckoutBundle
import com.evnorex.robi_airtel_super_app.domain.analytics.createPurchaseStatusBundle
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.SimpleTopBarWithBackButton
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome

@Composable
fun RechargeSuccessScreen(
    modifier: Modifier,
    invoiceId: String?,
    pinLessSelected: String? = null,
    paymentMethod: String? = null,
) {

    val navController = currentNavHostController()

    val context = LocalContext.current

    // Obtained through Hilt; it supplies both the billing repository used for the status request
    // and the mapping from recharge entries to UI models.
    val viewModel = hiltViewModel<AmountRechargeViewModel>()

    // Set to true or false only by the status consumer's onLoading callback, and combined with the
    // download state to drive the progress overlay.
    val componentActionDownloadState = remember { mutableStateOf(false) }

    // Its state holds the RechargeSuccessResponse once the call bound below completes. The loading
    // lambda is remembered so the same callback instance is passed on every recomposition.
    val rechargeStatusAction = autoUserActionConsumer<RechargeSuccessResponse>(
        scope = viewModel.viewModelScope,
        onLoading = remember {
            { isLoading: Boolean -> componentActionDownloadState.value = isLoading }
        }
    )

    val invoiceDownloadConsumer = fileDownloadConsumer(viewModel.viewModelScope)

    val downloadState =
        invoiceDownloadConsumer.fileDownloadState.value as FileDownloadInfo?

    val rechargeStatusActionState = rechargeStatusAction.state

    // True only for a non-empty invoice URL, so a null response, a null URL or "" all hide the
    // receipt button. Because it is derived from the state's value, it recomputes when a new
    // response arrives without being re-remembered.
    val isInvoiceIconVisible by remember {
        derivedStateOf { rechargeStatusActionState.value?.invoiceUrl.isNullOrEmpty().not() }
    }

    // Load the recharge status for the invoice once
    LaunchedEffect(Unit) {
        rechargeStatusAction.bindAction {
            // A null invoiceId is sent as an empty string rather than skipping the request.
            viewModel.billingRepository.getRechargeStatus(invoiceId.orEmpty())
        }
    }

    val analytics = currentAnalyticsManager()

    // The overlay shows while the invoice download reports DownloadProgress or while the status
    // request is loading; either flag alone is enough.
    Scaffold(
        modifier = modifier,
        topBar = { SimpleTopBarWithBackButton(stringResource(R.string.text_robi)) }
    ) { padding ->
        CenterProgressContainer(
            isLoading = downloadState is FileDownloadInfo.DownloadProgress ||
                    componentActionDownloadState.value
        ) {
            Box(
                modifier = modifier
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                val data = rechargeStatusActionState.value


                // Matching is exact and case-sensitive: only "success" shows the success content,
                // and "Success" would fall to the failed branch. A null value, meaning no response
                // yet or no status in it, renders nothing. Any other string, such as "failed", is
                // treated as a failure.
                when (data?.paymentStatus) {
                    "success" -> {
                        val successData = rechargeStatusActionState.value

                        // Keyed on Unit, so these events fire once when this branch enters
                        // composition, not on every recomposition. They fire again only if the
                        // branch leaves and re-enters composition.
                        LaunchedEffect(Unit) {
                            analytics.trackEvent(
                                event = "54od3f",
                                analytics = emptyList(),
                                data = createCheckoutBundle(checkoutStatus = "Successful")
                            )

                            // Sends the purchase event to the four listed providers with the
                            // response's total amount and the navigation arguments; start_date is
                            // always null here.
                            analytics.trackEvent(
                                event = "purchase",
                                analytics = listOf(AnalyticsType.CleverTap ,AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                                data = bundleOf(
                                    "purchase_status" to "successful",
                                    "total_amount" to rechargeStatusActionState.value?.totalAmount,
                                    "pin_less_selected" to pinLessSelected,
                                    "payment_method" to paymentMethod,
                                    "start_date" to null,
                                )
                            )
                        }

                        // A missing response or a missing recharge list yields an empty list, so
                        // the content still renders, just with no rows.
                        val rechargeInfoUiModelList =
                            successData?.rechargeList?.map {
                                viewModel.getRechargeInfoUiModel(
                                    it
                                )
                            }
                                ?: emptyList()

                        RechargeSuccessContent(
                            uiModelList = rechargeInfoUiModelList,
                            showReceipt = isInvoiceIconVisible,
                            onReceiptClick = remember(
                                rechargeStatusActionState,
                                invoiceDownloadConsumer
                            ) { {
                                // Nothing happens while the response or its invoice URL is null.
                                rechargeStatusActionState.value?.invoiceUrl?.let {
                                    // The URL is read at click time, so the latest response is
                                    // used even though the lambda is only rebuilt when the state
                                    // or consumer object changes.
                                    invoiceDownloadConsumer.fileDownloadCallback(it)
                                }
                            } },
                            onDoneClick = {
                                navController.navigateToHome()
                            }
                        )
                    }

                    null -> {}
                    else -> {
                        val successData = rechargeStatusActionState.value

                        // Same once-per-entry reporting as the success branch, but with the
                        // unsuccessful status values.
                        LaunchedEffect(Unit) {
                            analytics.trackEvent(
                                event = "54od3f",
                                analytics = emptyList(),
                                data = createPurchaseStatusBundle(purchaseStatus = "Unsuccessful")
                            )

                            analytics.trackEvent(
                                event = "purchase",
                                analytics = listOf(AnalyticsType.CleverTap ,AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                                data = bundleOf(
                                    "purchase_status" to "unsuccessful",
                                    "total_amount" to rechargeStatusActionState.value?.totalAmount,
                                    "start_date" to null,
                                    "pin_less_selected" to pinLessSelected,
                                    "payment_method" to paymentMethod,
                                )
                            )
                        }

                        // Same mapping as the success branch, so any entries the failed response
                        // contains are still listed, and a missing list gives no rows.
                        val rechargeInfoUiModelList =
                            successData?.rechargeList?.map {
                                viewModel.getRechargeInfoUiModel(
                                    it
                                )
                            }
                                ?: emptyList()

                        // Cancel goes home; "try again" returns to the recharge page below.
                        RechargeFailedContent(
                            uiModelList = rechargeInfoUiModelList,
                            onSecondaryClick = {
                                navController.navigateToHome()
                            },
                            onPrimaryClick = {
                                navController.popBackStack()
                            },
                        )
                    }
                }
            }
        }
    }
}
