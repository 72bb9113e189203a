/*
 * Renders the recharge pay-now bar (a taka amount, a details link, an optional terms link and a
 * pay button) and connects it to AmountRechargeViewModel and GooglePayViewModel. The stateful
 * PayNowSection collects the view model flows and builds onPayClick. That click routes to a
 * confirm sheet for a saved method, a Google Pay token request, a pinless choice sheet, or a
 * direct initiatePayment, and the paying choices all end in initiatePayment. initiatePayment logs
 * an event and runs viewModel.initiateRecharge through userActionConsumer, whose loading flag
 * feeds back into isPaymentLoading to gate the button. The stateless PayNowSection overload only
 * draws, and logInitiatedCheckout builds the checkout analytics event.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.headingTextColor
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.PaymentUiState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.TncResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.amountSymbol
import com.evnorex.robi_airtel_super_app.ui.theme.amountValue
import com.evnorex.robi_airtel_super_app.ui.theme.captionBold
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import java.util.Date

@Composable
fun PayNowSection(modifier: Modifier = Modifier, route: RechargeRoute.RechargeDestinationRoute) {
    val analyticsManager = currentAnalyticsManager()
    val navController = currentNavHostController()
    val focusManager = LocalFocusManager.current
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so other
    // composables on the same destination that ask for it share this state.
    val viewModel = hiltViewModel<AmountRechargeViewModel>()
    val googlePayViewModel = hiltViewModel<GooglePayViewModel>()
    val isFetching by viewModel.isFetching.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val rechargeInfo by viewModel.rechargeInfo.collectAsStateWithLifecycle()
    val selectedMethod by viewModel.selectedMethod.collectAsStateWithLifecycle()
    val selectedSavedMethod by viewModel.selectedSavedMethod.collectAsStateWithLifecycle()
    viewModel.hasSavedOption.collectAsStateWithLifecycle()
    // breakDown is kept as a State object rather than a delegated value, so click lambdas that
    // call getTotalAmount read the total at click time, not the one captured when they were built;
    // it reads 0 until the flow emits.
    val breakDown = viewModel.breakdownMapFlow.collectAsStateWithLifecycle(initialValue = 0)
    val googlePayState by googlePayViewModel.state.collectAsStateWithLifecycle()

    // Mirrors the consumer's loading flag; it gates onPayClick and is pushed to the view model by
    // the effect below.
    var isPaymentLoading by remember { mutableStateOf(false) }
    // The checkout is logged when the initiate answer is handled (PayNowInitiateNavigation).
    val userActionConsumer =
        autoUserActionConsumer<RechargeInitiateResponse>(
            onLoading = { isPaymentLoading = it },
        )

    // Visibility flags for the two decision sheets; each click path sets at most one of them.
    var showPinlessBottomsheet by remember { mutableStateOf(false) }
    var showPayNowBottomsheet by remember { mutableStateOf(false) }

    // Logs the intent, then starts the recharge request through the consumer
    fun initiatePayment(isPinless: Boolean = false, googlePayToken: String? = null) {
        // Prefers the newly selected method's name, falls back to the saved method's method, and
        // is an empty string when neither is selected.
        val paymentMethod =
            viewModel.selectedMethod.value?.name ?: viewModel.selectedSavedMethod.value?.method ?: ""
        analyticsManager.trackEvent(
            "add_to_whistlist",
            listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
            bundleOf(
                "total_amount" to getTotalAmount(breakDown),
                "payment_method" to paymentMethod,
                "pin_less_selected" to if (isPinless) "pinless" else "none",
                "start_date" to Date().toString()
            )
        )
        // Only the Google Pay path passes a token, so setAvailable runs just for that path, and
        // before the recharge request starts.
        if (googlePayToken != null) {
            googlePayViewModel.setAvailable()
        }
        // The consumer runs the request; its result reaches PayNowInitiateNavigation below through
        // userActionConsumer.state, and its loading flag reaches isPaymentLoading.
        userActionConsumer.execute { viewModel.initiateRecharge(isPinless, googlePayToken) }
    }

    val currentNavHost = currentNavHostController()
    val ctx = LocalContext.current

    // An initiate answer opens the payment hand-off.
    PayNowInitiateNavigation(
        initiatePaymentResult = userActionConsumer.state,
        analytics = analyticsManager,
        navHostController = currentNavHost,
        context = ctx,
        destination = route,
        totalAmount = breakDown,
        selectedSavedPaymentMethod = viewModel.selectedSavedMethod.collectAsStateWithLifecycle(),
        selectedMethod = viewModel.selectedMethod.collectAsStateWithLifecycle(),
    )

    // Keyed on isPaymentLoading, so every change restarts the effect and forwards the new value.
    LaunchedEffect(isPaymentLoading) {
        viewModel.setPaymentInProgress(isPaymentLoading)
    }

    // Keyed on googlePayState, so this runs once per state change; only a PaymentTokenGenerated
    // state with a non-null token starts a payment, and every other state is ignored.
    LaunchedEffect(googlePayState) {
        (googlePayState as? PaymentUiState.PaymentTokenGenerated)?.token?.let { token -> initiatePayment(googlePayToken = token) }
    }

    var showBillDetails by remember { mutableStateOf(false) }

    // Paying is only possible while nothing is loading
    val onPayClick: (() -> Unit)? = remember<(() -> Unit)?>(isFetching, isPaymentLoading, isRefreshing) {
        if (!isPaymentLoading && !isRefreshing && isFetching) {
            {
                focusManager.clearFocus()
                // Branch order matters: a saved method wins over any new selection, so with a
                // saved method set and "gpay" selected, the confirm sheet opens rather than Google
                // Pay.
                when {
                    selectedSavedMethod != null -> showPayNowBottomsheet = true
                    // Google Pay is asked for a token first; the effect on googlePayState then pays with it.
                    selectedMethod?.name == "gpay" -> googlePayViewModel.requestGooglePayLaunch("${getTotalAmount(breakDown)}")
                    // A method that supports pinless first asks the user to choose; any other
                    // method pays at once.
                    selectedMethod?.isPinlessSupported == true -> showPinlessBottomsheet = true
                    else -> initiatePayment()
                }
            }
        } else {
            null
        }
    }

    // Wraps the terms fetch so its loading and failure handling go through the shared consumer;
    // its result is not read here.
    val tncConsumer = autoUserActionConsumer<TncResponse>()
    val tncTitle = stringResource(R.string.terms_and_conditions_title)

    // The stateless overload draws the bar; the Int total is widened to Float for the amount text,
    // and navigationBarsPadding keeps the bar above the system navigation bar.
    PayNowSection(
        modifier = modifier.navigationBarsPadding(),
        amount = getTotalAmount(breakDown).toFloat(),
        viewDetailsText = stringResource(R.string.view_details),
        onViewDetailClicked = { showBillDetails = true },
        onPayClick = onPayClick,
        onTncClick = {
            tncConsumer.execute {
                // The terms are fetched before navigating, and both steps run through tncConsumer
                // rather than directly in the click.
                PayNowSectionTncLoader(viewModel, navController, tncTitle).load()
            }
        }
    )
    // An empty spacer whose size comes only from the safe content insets, placed after the bar.
    Spacer(modifier = modifier.safeContentPadding())

    // Arguments by position: visibility, dismiss, refresh of the breakdown, and a content slot
    // that draws a second bar.
    BillDetailsBottomSheet(
        showBillDetails,
        { showBillDetails = false },
        { viewModel.refreshBreakdown() },
        {
            // This inner bar has no terms link, its details link closes the sheet, and it shares
            // onPayClick, so paying from the sheet follows the same routing and gating.
            PayNowSection(
                amount = getTotalAmount(breakDown).toFloat(),
                viewDetailsText = stringResource(R.string.view_details),
                onViewDetailClicked = { showBillDetails = false },
                onPayClick = onPayClick
            )
        },
        Modifier
    )

    // Pinless choice: both buttons hide the sheet first, then "yes" pays with isPinless true and
    // "no" pays normally.
    DecisionBottomSheet(
        icon = { Text(text = rechargeInfo?.pinlessTitle.orEmpty()) },
        title = stringResource(R.string.pinless_recharge_title),
        description = { Text(stringResource(R.string.pinless_recharge_description)) },
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    showPinlessBottomsheet = false
                    initiatePayment(isPinless = true)
                },
                text = stringResource(R.string.yes)
            )
        },
        secondaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    showPinlessBottomsheet = false
                    initiatePayment()
                },
                text = stringResource(R.string.no)
            )
        },
        visible = showPinlessBottomsheet,
        onDismiss = { showPinlessBottomsheet = false }
    )

    // Confirms a saved method. The description joins the method text, the taka sign and the total,
    // so a total of 150 ends in "৳150"; the confirm button pays with isPinless true, and cancel
    // only closes the sheet.
    DecisionBottomSheet(
        title = stringResource(R.string.pay_now_confirm_title),
        description = {
            Text(text = "${selectedSavedMethod?.method.orEmpty()} \u09f3${getTotalAmount(breakDown)}")
        },
        align = TextAlign.Center,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    showPayNowBottomsheet = false
                    initiatePayment(isPinless = true)
                },
                text = stringResource(R.string.pay_now)
            )
        },
        secondaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = { showPayNowBottomsheet = false },
                text = stringResource(R.string.cancel)
            )
        },
        visible = showPayNowBottomsheet,
        onDismiss = { showPayNowBottomsheet = false }
    )
}

/**
 * Reads the State at call time, which is why the callers above pass the State object and not its
 * value.
 */
fun getTotalAmount(state: State<Int>): Int = state.value

/**
 * Stateless bar: shows the amount and pay button, and adds the terms sentence only when onTncClick
 * is given; callers control enablement by passing a null or non-null onPayClick.
 */
@Composable
fun PayNowSection(
    modifier: Modifier = Modifier,
    amount: Float,
    viewDetailsText: String,
    onViewDetailClicked: () -> Unit,
    payButtonText: String = stringResource(R.string.pay_now),
    onPayClick: (() -> Unit)?,
    source: String? = null,
    contentPadding: PaddingValues = PaddingValues(start = 27.dp, top = 23.dp, end = 27.dp, bottom = 29.dp),
    onTncClick: (() -> Unit)? = null
) {
    // contentPadding defaults to 27 dp on each side, 23 dp at the top and 29 dp at the bottom.
    Column(modifier = modifier.padding(contentPadding)) {
        // The terms sentence, plus the 24 dp gap after it, is drawn only when a click handler
        // exists; the bill-details copy of this bar passes none.
        if (onTncClick != null) {
            val tncPrefix = stringResource(R.string.pay_now_tnc_prefix)
            val tncSuffix = stringResource(R.string.pay_now_tnc_suffix)
            val tncText = stringResource(R.string.pay_now_tnc_link)
            // Body text takes the small body style and the body color; the link part overrides
            // them with bold caption type, the primary color and an underline.
            val normalSpanStyle = MaterialTheme.typography.bodySmall.toSpanStyle().copy(color = bodyTextColor())
            val linkSpanStyle =
                MaterialTheme.typography.captionBold.toSpanStyle().copy(
                    color = colorResource(R.color.primary_500),
                    textDecoration = TextDecoration.Underline
                )
            // Builds prefix, link text and suffix in one string; only the middle span carries the
            // clickable link tagged "tnc", so taps on the prefix or suffix do nothing.
            val annotatedText =
                buildAnnotatedString {
                    withStyle(normalSpanStyle) {
                        append(tncPrefix)
                        withStyle(linkSpanStyle) {
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "tnc",
                                    linkInteractionListener = LinkInteractionListener { onTncClick() }
                                )
                            ) {
                                append(tncText)
                            }
                        }
                        append(tncSuffix)
                    }
                }
            Text(text = annotatedText, modifier = Modifier, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.dp))
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount column and the pay button each have weight 1f, so they split the row's
            // width evenly.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = "\u09f3",
                        modifier = Modifier.padding(end = 8.dp),
                        color = headingTextColor(),
                        style = MaterialTheme.typography.amountSymbol
                    )
                    Text(
                        text = amount.formatNumber(),
                        color = headingTextColor(),
                        style = MaterialTheme.typography.amountValue
                    )
                }
                // Only for the "balanceTransfer" source does the details link follow the pay
                // button's state: it takes the disabled color and loses its click when onPayClick
                // is null. For every other source it is always clickable.
                if (source == "balanceTransfer") {
                    val style = MaterialTheme.typography.captionBold
                    val color =
                        if (onPayClick != null) colorResource(R.color.primary_500) else colorResource(R.color.disabledCtaContentColor)
                    Text(
                        text = viewDetailsText,
                        modifier =
                            if (onPayClick != null) {
                                Modifier.clickable { onViewDetailClicked() }
                            } else {
                                Modifier
                            },
                        color = color,
                        style = style
                    )
                } else {
                    Text(
                        text = viewDetailsText,
                        modifier = Modifier.clickable { onViewDetailClicked() },
                        color = colorResource(R.color.primary_500),
                        style = MaterialTheme.typography.captionBold
                    )
                }
            }
            // Gets onPayClick unchanged, so a null from the gating logic reaches the button
            // itself.
            PrimaryCta(
                modifier = Modifier.weight(1f).height(48.dp),
                onClick = onPayClick,
                text = payButtonText
            )
        }
    }
}

/**
 * Sends the checkout event to the same four analytics sinks as the add-to-wishlist event in
 * initiatePayment. "checkout" is "Checkout_Started" or "Not-Started" from isStarted,
 * "payment_method" is always "recharge", and "start_date" is the default Date text of the current
 * moment.
 */
fun logInitiatedCheckout(
    analyticsManager: AnalyticsManager,
    isStarted: Boolean,
    totalAmount: Int,
    isPinless: Boolean
) {
    analyticsManager.trackEvent(
        "initiated_checkout",
        listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
        bundleOf(
            "checkout" to if (isStarted) "Checkout_Started" else "Not-Started",
            "total_amount" to totalAmount,
            "payment_method" to "recharge",
            "pin_less_selected" to if (isPinless) "pinless" else "none",
            "start_date" to Date().toString()
        )
    )
}
