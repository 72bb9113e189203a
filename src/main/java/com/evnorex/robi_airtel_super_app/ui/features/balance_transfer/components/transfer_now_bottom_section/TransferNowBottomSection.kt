/*
 * Renders the balance-transfer checkout footer: a bar showing the fee-inclusive total, and a
 * details sheet that repeats the total with a pay button. Both pay buttons share one handler,
 * which runs requestOtp through the consumer from autoUserActionConsumer. When that consumer
 * exposes a response, a started checkout is tracked and the app navigates to OTP verification with
 * it; on error, a not-started checkout is tracked. Pay is offered only while the view model
 * reports the form valid. requestOtp builds the request body from the same breakdown map whose
 * totals are shown here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.TermsAndViewDetails
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

@Composable
fun TransferNowBottomSection(
    modifier: Modifier = Modifier,
    topRoute: RechargeRoute.RechargeDestinationRoute? = null
) {
    // Shared by both footers: the bar's details link opens the sheet, while the sheet's own
    // details link and its dismissal close it.
    val showDetailSheet = remember { mutableStateOf(false) }
    val analyticsManager = currentAnalyticsManager()
    // Resolved from the nearest ViewModelStoreOwner, so other screens in the same owner that edit
    // the transfer rows share this instance and its breakdown map.
    val viewModel: BalanceTransferViewModel = hiltViewModel()
    val isFormValid by viewModel.validity.collectAsStateWithLifecycle()
    // Observed so that the totals below, read from the rows, follow each edit.
    viewModel.breakdownMap.collectAsStateWithLifecycle().value

    // On error the checkout is reported as not started, carrying the total as it stands when the
    // error arrives.
    val otpConsumer = autoUserActionConsumer<SendOtpResponse>(
        onError = { _, _ -> analyticsManager.trackCheckout(false, viewModel.totalWithFee()) }
    )
    val navController = rootNavHostController()

    // Keyed on the response, so the effect restarts when a new value arrives; a null value does
    // nothing.
    LaunchedEffect(otpConsumer.state.value) {
        otpConsumer.state.value?.let { resp ->
            analyticsManager.trackCheckout(true, viewModel.totalWithFee())
            navController.navigate(BalanceTransferRoute.VerifyOtpRoute(resp))
        }
    }

    // Built once with no keys, so both footers get the same lambda instance across recompositions.
    val onPayNowClicked = remember {
        {
            otpConsumer.consume {
                requestOtp(viewModel)
            }
        }
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(outlineColor(), RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing null as onPayNowClick while the form is invalid is how the action is withheld;
        // this bar's action is labelled with the view-details text.
        TermsAndViewDetails(
            modifier = modifier,
            totalAmount = viewModel.totalWithFee(),
            payNowText = """${stringResource(id = R.string.view_details)}""",
            totalAmountTxt = stringResource(R.string.total_amount),
            onDetailsClick = remember { { showDetailSheet.value = true } },
            onPayNowClick = if (isFormValid) onPayNowClicked else null,
            screen = "balanceTransfer"
        )
    }

    // The sheet renders its own footer through bottomButtonsRow; here the details link closes the
    // sheet rather than opening it.
    TransferDetailsBottomSheet(
        isVisible = showDetailSheet.value,
        onDismiss = remember { { showDetailSheet.value = false } },
    bottomButtonsRow = {
        Row(
            modifier = modifier
                .padding(top = 24.dp)
                .background(
                    outlineColor(),
                    RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TermsAndViewDetails(
                totalAmount = viewModel.totalWithFee(),
                payNowText = stringResource(id = R.string.pay_now),
                totalAmountTxt = stringResource(R.string.total_amount),
                onDetailsClick = remember { { showDetailSheet.value = false } },
                onPayNowClick = if (isFormValid) onPayNowClicked else null,
                paddingValues = PaddingValues(start = 27.dp, top = 27.dp, end = 32.dp, bottom = 0.dp)
            )
        }
    })
}

/**
 * Sends one balance_transfer_checkout event to the CleverTap, MoEngage, Facebook and TikTok
 * channels. The checkout value is "Checkout_Started" for success and "Not-Started" otherwise,
 * alongside the float total.
 */
fun AnalyticsManager.trackCheckout(
    success: Boolean,
    totalAmount: Float
) {
    this.trackEvent(
        "balance_transfer_checkout",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundleOf(
        "checkout" to if (success) "Checkout_Started" else "Not-Started",
        "total_amount" to totalAmount,
    ))
}

/**
 * Each entry of the breakdown map becomes one Breakdown with its msisdn and amount, tagged as a
 * plain recharge; the map keys are dropped. The list follows the map's iteration order, and an
 * empty map yields an empty list that is still sent.
 */
private suspend fun requestOtp(viewModel: BalanceTransferViewModel): SendOtpResponse? {
    val breakdownList =
        viewModel.breakdownMap.value.map { (_, breakdown) ->
            Breakdown(
                msisdn = breakdown.msisdn,
                amount = breakdown.amount,
                rechargeType = Rechargetype.recharge
            )
        }

    // The repository's nullable response is returned unchanged to the consumer, which decides
    // between the success and error paths above.
    val resp =
        viewModel.balanceTransferRepository.sendOtp(
            body = BalanceTransferSendOtpRequest(breakdownList)
        )
    return resp
}
