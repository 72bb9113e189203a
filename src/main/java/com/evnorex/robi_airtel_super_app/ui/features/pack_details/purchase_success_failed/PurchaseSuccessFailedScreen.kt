/*
 * Shows the result screen after a pack purchase by passing the known status, title, message and
 * response to PurchaseStatusHandler, together with a status fetch lambda and lambdas for success
 * and failure content. The fetch looks up the recharge purchase status by invoice id through the
 * view model's package repository, using an empty id when none is given. On success the response's
 * offer wins over the passed-in offer, is stored as the last purchased pack, and the loyalty cache
 * is cleared. Receipt downloads go through a file download consumer built on the view model's
 * scope. Both outcomes send analytics events and route back presses to the nav graph's start
 * destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createPurchaseStatusBundle
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * When offer has no topTag, the route's topTag is copied into the offer shown on success; tagged
 * offers are shown unchanged.
 */
@Composable
fun PurchaseSuccessFailedScreen(
    isSuccess: Boolean?,
    invoiceId: String? = null,
    offer: Offer? = null,
    title: String? = null,
    message: String? = null,
    response: PackagePurchaseSuccessResponse? = null,
    viewModel: PackDetailsPurchaseSuccessViewModel = hiltViewModel(),
    topTag: String?
) {
    // The consumer's current download state is read here, so a download in progress shows the
    // loading overlay around the success content.
    val fileDownloadConsumer = fileDownloadConsumer(viewModel.viewModelScope)
    val fileDownloadState = fileDownloadConsumer.fileDownloadState.value

    PurchaseStatusHandler(
        isSuccess = isSuccess,
        title = title,
        message = message,
        successResponse = response,
        fetchStatus = {
            viewModel.packageRepository.callRechargePurchaseStatus(invoiceId.orEmpty())
        },
        successContent = { result ->
            val responseData = result as? PackagePurchaseSuccessResponse
            // save the purchased package id
            val offer = responseData?.offer ?: offer
            LaunchedEffect(offer) {
                // Only offers with a pack id are stored, and the effect runs again when the chosen
                // offer changes, for example when a fetched response brings a different offer.
                if (offer != null && offer.packId != null)
                    viewModel.storeLastPurchasedPackageId(
                        offer
                    )
            }

            // clear the cache once a success response arrives
            LaunchedEffect(responseData) {
                // Runs on first entry even when responseData is null, and again each time it
                // changes.
                logMessage("Success Clearing", "Purchase")
                viewModel.loyaltyRepository.clearLoyaltyCache()
            }

            CenterProgressContainer(
                isLoading = fileDownloadState is FileDownloadInfo.DownloadProgress
            ) {
                // Blank counts as missing, so a topTag of "  " is replaced too; a null offer stays
                // null because copy is never reached.
                val offerForSuccessContent = if (offer?.topTag.isNullOrBlank()) {
                    offer?.copy(topTag = topTag)
                } else {
                    offer
                }

                PurchaseSuccessContent(
                    response = responseData,
                    offer = offerForSuccessContent,
                    onDownload = remember(fileDownloadConsumer) { fileDownloadConsumer.fileDownloadCallback },
                )
            }

        },
        failedContent = { t: String?, m: String? ->
            PurchaseFailedContent(
                title = t,
                message = m
            )
        }
    )
}

@Composable
fun PurchaseSuccessContent(
    response: PackagePurchaseSuccessResponse?,
    offer: Offer?,
    onDownload: (requestUrl: String) -> Unit,

    ) {
    // Either lookup may give null, which is why navigation and analytics below use safe calls.
    val navController = runUnlessInspecting { currentNavHostController() }
    val analyticsManager = runUnlessInspecting { currentAnalyticsManager() }

    val navigateToHome: () -> Unit = remember {
        {
            // Passing false for inclusive removes every entry above the start destination and
            // leaves it on top.
            navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
        }
    }

    val backHandler = remember { { navigateToHome() } }

    BackHandler(onBack = backHandler)

    // Fields come only from the response's offer, not the offer parameter, so with a null response
    // the title is "", the price 0f, and product_type and pack_id the string "null".
    analyticsManager?.trackLandingEvent(
        event = "purchase",
        data = bundleOf(
            "purchase_status" to "successful",
            "title" to (response?.offer?.titleForEvent ?: ""),
            "validity" to response?.offer?.validityForEvent,
            "validity_duration" to response?.offer?.validity?.validity,
            "price" to (response?.offer?.price?.totalPrice ?: 0f),
            "start_date" to null,
            "product_type" to response?.offer?.provider.toString(),
            "pack_id" to response?.offer?.packId.toString(),
            "cso_id" to response?.offer?.id,
            "pack_type" to response?.offer?.packType
        ),
        analytics = listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        )
    )
    analyticsManager?.trackLandingEvent(
        event = "54od3f",
        data = createPurchaseStatusBundle("Successful"),
        analytics = listOf()
    )


    // navigateToHome serves as both the system back action and the content's own back action, so
    // both exits end at the same place.
    PackPurchaseSuccessContent(
        response = response,
        offer = offer,
        controller = navController,
        backHandler = navigateToHome,
        onGetReceipt = onDownload
    )
}

@Composable
fun PurchaseFailedContent(
    title: String?,
    message: String?
) {
    // Unlike the success path, these lookups are not wrapped, so navController and
    // analyticsManager are used without null checks.
    val navController = currentNavHostController()

    val navigateToHome: () -> Unit = remember {
        {
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
    }

    val backHandler = remember { { navigateToHome() } }

    BackHandler(onBack = backHandler)

    val analyticsManager = currentAnalyticsManager()

    // track the failed purchase once
    LaunchedEffect(Unit) {
        // The failure bundle holds only the status and a null start date, with none of the offer
        // fields the success event sends.
        analyticsManager.trackEvent(
            event = "purchase",
            analytics = listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ),
            data = bundleOf(
                "purchase_status" to "unsuccessful",
                "start_date" to null,
            )
        )
    }

    // Title and message are passed on as received, possibly null.
    PackPurchaseFailedContent(title, message, navigateToHome, navController)
}
