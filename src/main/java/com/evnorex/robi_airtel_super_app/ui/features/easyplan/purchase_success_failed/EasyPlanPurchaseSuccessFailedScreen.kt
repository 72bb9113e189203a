/*
 * Shows the result screen after an EasyPlan purchase, choosing between a success view and a
 * failure view. PurchaseSuccessFailedScreen passes the status, texts and any known response to
 * PurchaseStatusHandler, which renders one of the two content composables; with no response it can
 * fetch one through lookupInvoiceResponse. The failure view sends close to home and retry back one
 * step, records analytics once and binds a balance reload to an auto user-action consumer. The
 * success view builds a plan card from the response, reading the easy-score flag from an
 * activity-scoped EasyPlanViewModel, runs its analytics and auto action once, and passes the
 * response to lookupGiftRecipient whenever it changes. In both views system back goes home.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandler
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import kotlinx.coroutines.flow.first
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

/**
 * successContent casts the handler's value with as?, so a value of any other type reaches
 * PurchaseSuccessContent as null. errorType goes straight to the failed view, but that view's
 * title and subtitle come from the handler, not directly from these parameters.
 */
@SuppressLint("UseKtx")
@Composable
fun PurchaseSuccessFailedScreen(
    status: Boolean?,
    invoiceId: String? = null,
    errorType: ErrorType?,
    title: String?,
    subtitle: String?,
    response: EasyPlanPurchaseSuccessResponse? = null,
    viewModel: EasyPlanPurchaseSuccessViewModel = hiltViewModel()
) {

    // A known response is shown as it is; otherwise the purchase status is asked for by invoice id
    // (no invoice id: nothing to show).
    PurchaseStatusHandler(
        isSuccess = status,
        title = title,
        message = subtitle,
        successResponse = response,
        fetchStatus = { invoiceId?.let { lookupInvoiceResponse(viewModel, it) } },
        successContent = {
            PurchaseSuccessContent(response = it as? EasyPlanPurchaseSuccessResponse, invoiceId = invoiceId)
        },
        failedContent = { failedTitle, failedSubtitle ->
            PurchaseFailedContent(errorType, failedTitle, failedSubtitle)
        }
    )

}

/**
 * Both handlers are remembered with navController as key, so they stay the same lambdas across
 * recompositions until the controller instance changes.
 */
@SuppressLint("UseKtx")
@Composable
fun PurchaseFailedContent(
    errorType: ErrorType?,
    title: String?,
    subtitle: String?
) {
    val navController = currentNavHostController()
    // hiltViewModel uses the current view model store owner, so this BalanceViewModel belongs to
    // the current destination, not to the activity.
    val balanceViewModel = hiltViewModel<BalanceViewModel>()

    // Closing leaves the whole EasyPlan flow for home.
    val handleClose: () -> Unit = remember(navController) {
        { navController.navigateToHome() }
    }
    // Retry goes back to the purchase page.
    val handleRetry: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }

    // System back acts as close, not as retry, so back from this view never returns to the
    // purchase page.
    BackHandler(onBack = { handleClose() })


    val analyticsManager = currentAnalyticsManager()

    // Keyed on Unit, this effect runs once when the content enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        PurchaseFailedContent2(analyticsManager)
    }

    val userActionConsumer = autoUserActionConsumer<Unit>()

    // The balance is fetched again, since a failed purchase may still have changed it.
    LaunchedEffect(Unit) {
        // first() suspends until mainBalanceData emits once, and the trailing Unit gives the
        // lambda the Unit result the consumer was created for.
        userActionConsumer.bindAction { balanceViewModel.mainBalanceData.first(); Unit }
    }

    // Retry goes to both the top bar and the body. The body builder returns a composable that is
    // then called with the scaffold's inner padding.
    Scaffold(
        topBar = {
            PurchaseFailedContent4(
                errorType = errorType,
                navController = navController,
                onRetry = handleRetry
            )
        },
    ) { innerPadding ->
        PurchaseFailedContentLambda(
            errorType = errorType,
            title = title,
            subtitle = subtitle,
            onRetry = handleRetry,
            navController = navController
        )(innerPadding)
    }
}

/**
 * A null response leaves easyPlan null, so only the top bar is drawn. A null invoiceId reaches
 * analytics as an empty string.
 */
@SuppressLint("UseKtx")
@Composable
fun PurchaseSuccessContent(
    response: EasyPlanPurchaseSuccessResponse?,
    invoiceId: String?,
) {

    val navController = currentNavHostController()
    // Resolved from the current view model store owner, unlike the EasyPlanViewModel below, which
    // is bound to the activity.
    val viewModel = hiltViewModel<EasyPlanPurchaseSuccessViewModel>()

    // The flow-wide view model lives on the hosting activity; it is absent in previews.
    val activity = if (LocalInspectionMode.current) null else findActivity()
    // With the activity as owner, every destination in that activity that asks this way gets the
    // same EasyPlanViewModel. A preview or a non-ComponentActivity host leaves it null.
    val activityViewModel = if (activity is ComponentActivity) {
        viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
    } else null

    // Null without an activity view model. The later check easyScore?.value == true hides the
    // score both then and when the flag is false.
    val easyScore = activityViewModel?.isEasyScoreEnabled?.collectAsStateWithLifecycle()
    // Closing leaves the whole EasyPlan flow for home.
    val handleClose: () -> Unit = remember(navController) {
        { navController.navigateToHome() }
    }

    BackHandler(onBack = { handleClose() })


    val analyticsManager = currentAnalyticsManager()

    LaunchedEffect(Unit) {
        // The call returns a lambda, which is invoked at once inside the effect.
        PurchaseSuccessAnalyticsLambda(analyticsManager, response, invoiceId.orEmpty())()
    }

    val userActionConsumer = autoUserActionConsumer<Unit>()

    LaunchedEffect(Unit) {
        // The plan is synced again after the purchase. With no activity view model (previews) the
        // bound action does nothing.
        PurchaseSuccessAutoActionLambda(userActionConsumer, activityViewModel)()
    }

    // takeIf { it != 0 } drops zero and null fields alike. For example, voice = 0 and sms = 50
    // give minute = null and an sms line built from 50. Validity falls back to 0 and is always
    // set. easyPoint needs both a nonzero score and showScore. Subscriptions without an icon are
    // skipped.
    val easyPlan = response?.easyplan?.let { plan ->
        val showScore = easyScore?.value == true
        EasyPlanCardUiModel(
            amount = "৳ ${plan.totalPrice?.formatNumber()}",
            validity = stringResource(
                R.string.package_details_validity_days_suffix,
                (plan.validity ?: 0).localizeString()
            ),
            internet = plan.internet?.takeIf { it != 0 }?.formatDataSize(),
            minute = plan.voice?.takeIf { it != 0 }
                ?.let { stringResource(R.string.age_takio_min_title, it.localizeString()) },
            sms = plan.sms?.takeIf { it != 0 }
                ?.let { stringResource(R.string.sms_text, it.localizeString()) },
            easyPoint = plan.easyScore?.takeIf { it != 0 && showScore }
                ?.let { stringResource(R.string.data_easy_score, it.localizeString()) },
            unlimited = plan.unlimited?.takeIf { it != 0 }
                ?.let { stringResource(R.string.unlimited_internet, it.formatDataSize()) },
            subscriptions = plan.subscriptions?.mapNotNullTo(ArrayList()) { it.icon }
        )
    }

    // A gift shows the recipient, looked up by number.
    val isGifting = remember(response) { derivedStateOf { response?.easyplan?.giftTo != null } }

    // Keyed on response, so the lookup runs again whenever a different response arrives.
    LaunchedEffect(response) {
        lookupGiftRecipient(response, viewModel)
    }

    // When easyPlan is null the content lambda emits nothing.
    Scaffold(
        topBar = {
            PurchaseTopBar(onBack = handleClose)
        }
    ) { innerPadding ->
        easyPlan?.let {
            // isGifting is passed as the derived State object itself, not its current value, and
            // isSelected is always null here.
            PurchaseSuccessScaffoldContent(
                padding = innerPadding,
                viewModel = viewModel,
                successResponse = response,
                isSelected = null,
                cardUiModel = it,
                isGifting = isGifting,
                // The purchase button opens the plan builder again.
                onConfirm = { navController.navigate(EasyPlanGraph) }
            )
        }
    }

}
