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
import com.evnorex.robi_airtel_super_app.domain.EventConstants
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandler
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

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

    // Purchase tracking runs only on the success branch, with the invoice id that may be null.
    PurchaseStatusHandler(
        status = status,
        title = title,
        subtitle = subtitle,
        response = response,
        onSuccess = {
            viewModel.trackPurchaseSuccess(
                invoiceId = invoiceId
            )
        },
        successContent = { PurchaseSuccessContent(response = it, invoiceId = invoiceId) },
        failedContent = { failedTitle, failedSubtitle ->
            PurchaseFailedContent(errorType, failedTitle, failedSubtitle)
        }
    )

}

@SuppressLint("UseKtx")
@Composable
fun PurchaseFailedContent(
    errorType: ErrorType?,
    title: String?,
    subtitle: String?
) {
    val navController = currentNavHostController()
    val balanceViewModel = hiltViewModel<BalanceViewModel>()

    // The flow-wide view model lives on the hosting activity; it is absent in previews.
    val activity = if (LocalInspectionMode.current) null else findActivity()
    val activityViewModel = if (activity is ComponentActivity) {
        viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
    } else null
    // Remembered without keys, so it keeps the first activityViewModel and navController. In
    // previews the view model is null and closing does nothing.
    val handleClose: () -> Unit = remember {
        { activityViewModel?.closeFlow(navController) }
    }

    // System back takes the same close path as the top bar, so the whole flow is dismissed instead
    // of one screen being popped.
    BackHandler(onBack = { handleClose() })


    val analyticsManager = currentAnalyticsManager()

    // Keyed on Unit, so the event is logged once each time this content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.logEvent(
            name = EventConstants.EasyPlan.PURCHASE_FAILED
        )
    }

    val userActionConsumer = autoUserActionConsumer()

    LaunchedEffect(Unit) {
        userActionConsumer.collectAutoUserAction(balanceViewModel)
    }

    Scaffold(
        topBar = {
            PurchaseFailedTopBar(
                navController = navController,
                errorType = errorType,
                onClose = handleClose
            )
        },
    ) { innerPadding ->
        PurchaseFailedBody(
            paddingValues = innerPadding,
            errorType = errorType,
            title = title,
            subtitle = subtitle,
            onClose = handleClose,
            navController = navController
        )
    }
}

@SuppressLint("UseKtx")
@Composable
fun PurchaseSuccessContent(
    response: EasyPlanPurchaseSuccessResponse?,
    invoiceId: String?,
) {

    val navController = currentNavHostController()
    val viewModel = hiltViewModel<EasyPlanPurchaseSuccessViewModel>()

    // The flow-wide view model lives on the hosting activity; it is absent in previews.
    val activity = if (LocalInspectionMode.current) null else findActivity()
    val activityViewModel = if (activity is ComponentActivity) {
        viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
    } else null

    // Null in previews, which keeps the easy score row hidden.
    val easyScore = activityViewModel?.isEasyScoreEnabled?.collectAsStateWithLifecycle()
    // Remembered without keys, so it keeps the first activityViewModel and navController. Closing
    // here passes addServicePack = true, unlike the failed screen. In previews the view model is
    // null and closing does nothing.
    val handleClose: () -> Unit = remember {
        { activityViewModel?.closeFlow(navController, addServicePack = true) }
    }

    // System back takes the same close path as the top bar, so the whole flow is dismissed instead
    // of one screen being popped.
    BackHandler(onBack = { handleClose() })


    val analyticsManager = currentAnalyticsManager()

    // Keyed on Unit, so the event is logged once each time this content enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.logEvent(
            name = EventConstants.EasyPlan.PAYMENT_SUCCESS
        )
    }

    val userActionConsumer = autoUserActionConsumer()

    LaunchedEffect(Unit) {
        // The activity view model handles the actions here and is null in previews. The failed
        // screen uses the balance view model instead.
        userActionConsumer.collectAutoUserAction(activityViewModel)
    }

    // Zero or missing internet, voice, SMS and unlimited amounts become null, so the card leaves
    // those rows out. Easy score also needs the activity flag to be true. A missing validity shows
    // as 0 days.
    val easyPlan = response?.easyplan?.let { plan ->
        val showScore = easyScore?.value == true
        EasyPlanCardUiModel(
            price = "৳ ${plan.totalPrice?.formatNumber(localize = true)}",
            validity = stringResource(
                R.string.package_details_validity_days_suffix,
                (plan.validity ?: 0).localizeString()
            ),
            data = plan.internet?.takeIf { it != 0 }?.let { formatDataSize(it) },
            voice = plan.voice?.takeIf { it != 0 }
                ?.let { stringResource(R.string.age_takio_min_title, it.localizeString()) },
            sms = plan.sms?.takeIf { it != 0 }
                ?.let { stringResource(R.string.sms_text, it.localizeString()) },
            easyScore = plan.easyScore?.takeIf { it != 0 && showScore }
                ?.let { stringResource(R.string.data_easy_score, it.localizeString()) },
            unlimited = plan.unlimited?.takeIf { it != 0 }
                ?.let { stringResource(R.string.unlimited, formatDataSize(it)) },
            subscriptionIcons = plan.subscriptions?.mapNotNull { it.icon }
        )
    }

    // Keyed on response, so the app check is rebuilt only when a new response arrives, not on
    // every recomposition.
    val hasApps = remember(response) {
        derivedStateOf { hasApps(response) }
    }

    // Reruns whenever the response changes. A null response starts nothing.
    LaunchedEffect(response) {
        response?.let { viewModel.initializeS9FromInternal(it) }
    }

    Scaffold(
        topBar = {
            PurchaseSuccessTopBar(
                onClose = handleClose
            )
        }
    ) { innerPadding ->
        PurchaseSuccessBody(
            paddingValues = innerPadding,
            viewModel = viewModel,
            response = response,
            easyScore = easyScore,
            easyPlan = easyPlan,
            hasApps = hasApps,
            onClose = handleClose
        )
    }

}
