/*
 * Builds the easy-plan purchase-details page and sends its analytics events. PurchaseDetailsScreen
 * reads the plan state from the activity-scoped EasyPlanViewModel, copies it into
 * PurchaseDetailsViewModel, and gathers profile, payment-option, invoice and loan flows to pass
 * into PackDetailsScreenImpl. Confirming a self purchase runs a purchase action whose response
 * drives the success navigation effect. A gift purchase first needs the terms sheet accepted, then
 * sends an OTP, and that response is routed to the gift OTP page. The two tracking helpers put
 * pack and plan fields into a bundle sent to four analytics services.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.linkColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textPrimaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import kotlinx.coroutines.flow.first
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLink
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.labelOf
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toLocaleDigits

/**
 * Stateless layout for the details page: a bottom bar with the price and action button, a
 * non-eligible sheet, a gift terms sheet, and the content area. The caller owns purchase and OTP
 * logic and feeds results back through sendOtpResponse and isTermsAccepted.
 */
@Composable
fun PackDetailsScreenImpl(
    offerTitle: String,
    offer: Offer?,
    state: EasyPlanState?,
    number: String,
    onSubmit: (String) -> Unit,
    invoiceData: InvoiceData?,
    isPrepaid: Boolean,
    options: List<PaymentOption>,
    paymentOption: PaymentOption?,
    onPaymentOptionChange: (PaymentOption) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onAcceptTerms: () -> Unit,
    sendOtpResponse: SendOtpResponse?,
    isTermsAccepted: Boolean,
    isSendToOther: Boolean,
    price: Price?,
    amount: Float,
    loanDetails: LoanDetails?,
) {
    val googleViewModel: GooglePayViewModel = hiltViewModel()
    val googlePayError = remember { mutableStateOf<String?>(null) }
    val isGooglePayAvailable = remember { mutableStateOf(false) }
    val googlePayReady = isGooglePayAvailable.value
    val canPayWithGooglePay = remember(number, state, googlePayReady) {
        derivedStateOf { isGooglePayAvailable.value && number.isNotEmpty() && state != null }
    }
    // Rebuilt on every recomposition from the plan state and the terms flag; while state is null
    // this is null, so the bottom bar shows an empty price string.
    val cardUiModel = state?.toCardUiModel(isTermsAccepted)
    // Recomputed only when state changes by equality. The page loads until the plan state arrives.
    val isLoading = remember(state) { state == null }
    val planPrice = remember(state) { state?.totalPrice }
    // The gift recipient's number and the card payment the gift is paid with, if any.
    val recipient = rememberSaveable { mutableStateOf("") }
    // Holds the recharge request built when an OTP response arrives, and is passed to
    // navigateToGiftOtp as a state holder rather than a value.
    val rechargeRequest = remember { mutableStateOf<RechargeInitiateRequest?>(null) }
    // Keeps the latest OTP response; cancelling or dismissing the terms sheet resets it to null.
    val pendingOtpResponse = remember { mutableStateOf<SendOtpResponse?>(null) }
    // Drives visibility of the gift terms sheet; the gift button sets it true only while terms are
    // not yet accepted.
    val showTermsSheet = remember { mutableStateOf(false) }

    val navController = currentNavHostController()
    val viewModel: PurchaseDetailsViewModel = hiltViewModel()

    // Keyed on the response, so it runs once for each new non-null response; an equal response
    // delivered again does not restart it.
    LaunchedEffect(sendOtpResponse) {
        if (sendOtpResponse != null) {
            pendingOtpResponse.value = sendOtpResponse
            // first() suspends until realRechargeAmount emits; takeIf drops zero or negative
            // amounts, so 0 gives a null request and 50 gives RechargeInitiateRequest(amount =
            // 50).
            rechargeRequest.value = viewModel.realRechargeAmount.first().takeIf { it > 0 }?.let { RechargeInitiateRequest(amount = it) }
            // A missing invoice falls back to a default InvoiceData(), and the recipient number is
            // read at this moment from the saved text state.
            navigateToGiftOtp(sendOtpResponse, viewModel, false, invoiceData ?: InvoiceData(), navController, recipient.value, rechargeRequest)
        }
    }

    // The non-eligible sheet is visible while this flag is true; its OK button and its dismissal
    // both set it back to false.
    val showDecisionBottomSheet = remember { mutableStateOf(false) }
    val sheetTitle = stringResource(R.string.non_eligible)
    val sheetBody = stringResource(R.string.non_eligible_txt)
    DecisionBottomSheet(
        title = sheetTitle,
        description = { Text(text = sheetBody) },
        primaryCTA = {
            TextButton(onClick = { showDecisionBottomSheet.value = false }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        visible = showDecisionBottomSheet.value,
        onDismiss = { showDecisionBottomSheet.value = false }
    )

    val title = stringResource(R.string.terms_and_condition)
    // The terms body embeds the recipient number converted to locale digits, so it recomposes as
    // the recipient text changes.
    val body = stringResource(R.string.other_tnc_txt, recipient.value.toLocaleDigits())
    // OK hides the sheet, marks terms accepted and then submits the recipient, in that order, so
    // later taps on the gift button skip this sheet. Cancel and dismiss only hide it and clear the
    // pending OTP response.
    DecisionBottomSheet(
        title = title,
        description = { Text(text = body) },
        align = TextAlign.Center,
        primaryCTA = {
            TextButton(onClick = {
                showTermsSheet.value = false
                onAcceptTerms()
                onSubmit(recipient.value)
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        secondaryCTA = {
            TextButton(onClick = {
                showTermsSheet.value = false
                pendingOtpResponse.value = null
            }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        visible = showTermsSheet.value,
        onDismiss = {
            showTermsSheet.value = false
            pendingOtpResponse.value = null
        }
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        bottomBar = {
            BottomSectionContent(
                priceText = cardUiModel?.amount.orEmpty(),
                onClick = when {
                    // While the plan state is missing, the bottom bar gets no click handler.
                    isLoading -> null
                    // Gift purchase: with terms already accepted the tap submits the recipient at
                    // once; otherwise it opens the terms sheet, whose OK button does the submit.
                    isSendToOther -> { { if (isTermsAccepted) onSubmit(recipient.value) else showTermsSheet.value = true } }
                    else -> onConfirm
                }
            )
        },
        content = { paddingValues ->
            PurchaseDetailsContent(
                paddingValues = paddingValues,
                cardUiModel = cardUiModel,
                loanDetails = loanDetails,
                isSendToOther = isSendToOther,
                recipient = recipient,
                options = options,
                paymentOption = paymentOption,
                onPaymentOptionChange = onPaymentOptionChange,
                invoiceData = invoiceData
            )
        }
    )
}

/**
 * Stateful entry point that connects the view models, analytics and navigation to
 * PackDetailsScreenImpl and shows a progress overlay while a purchase or OTP action reports
 * loading.
 */
@Composable
fun PurchaseDetailsScreen(viewModel: PurchaseDetailsViewModel = hiltViewModel(), offer: Offer? = null) {

    // The easy plan view model is scoped to the hosting activity
    val activityVM: EasyPlanViewModel? = if (LocalInspectionMode.current) {
        // In preview mode there is no activity, so no easy-plan view model is looked up.
        null
    } else {
        findActivity()?.let {
            if (it is ComponentActivity) viewModel<EasyPlanViewModel>(viewModelStoreOwner = it) else null
        }
    }
    // The screen needs a ComponentActivity host; when none is found, !! throws a
    // NullPointerException here.
    val easyPlanViewModel = activityVM!!
    // The value is null until the easy-plan flow emits for the first time.
    val state = easyPlanViewModel.easyPlanStateFlow.collectAsStateWithLifecycle(initialValue = null)

    // Copies each distinct non-null plan state into the screen's own view model, so its payment
    // and invoice flows follow the shared plan.
    LaunchedEffect(state.value) {
        state.value?.let { viewModel.setEasyPlanState(it) }
    }

    // Pushes the offer into the shared plan once for each distinct offer; a null offer changes
    // nothing.
    LaunchedEffect(offer) {
        offer?.let { easyPlanViewModel.setOfferAsCombination(it) }
    }

    val analyticsManager = currentAnalyticsManager()
    val profileViewModel: ProfileViewModel = hiltViewModel()

    val selectedPaymentOption = viewModel.selectedPaymentOption.collectAsStateWithLifecycle()
    val invoiceData = viewModel.invoiceData.collectAsStateWithLifecycle()
    val userProfile = profileViewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    val paymentOptions = viewModel.paymentOptions.collectAsStateWithLifecycle()
    val navController = currentNavHostController()

    // True until the user accepts the gift terms; the page passes its negation as isTermsAccepted.
    // Because it is remembered but not saved, acceptance resets when the composition is recreated.
    val isFirstLoad = remember { mutableStateOf(true) }
    var isLoading by remember { mutableStateOf(false) }
    val isSelfPurchase = rememberSaveable { mutableStateOf(false) }
    // Passed as a state holder to purchaseDetailsSetDefaultEffect.
    val setDefault = remember { mutableStateOf(false) }

    // Label of the selected payment option, or null when none is selected; analytics receive an
    // empty string in that case.
    val paymentMethod = selectedPaymentOption.value?.labelOf()

    // A delivered response tracks the checkout and opens the purchase result page.
    val purchaseConsumer = autoUserActionConsumer<EasyPlanPurchaseSuccessResponse>(
        onLoading = { isLoading = it }
    )
    // Read here so the effect below restarts each time the purchase consumer delivers a new
    // response.
    val purchaseResponse = purchaseConsumer.state.value

    LaunchedEffect(purchaseResponse) {
        // Receives the consumer state holder and the plan state holder instead of their current
        // values, so the effect reads them itself when it runs.
        purchaseDetailsSuccessNavigationEffect(analyticsManager, paymentMethod.orEmpty(), offer, navController, purchaseConsumer.state, state)
    }
    // A purchase through a recharge goes on to the payment gateway of the invoice it opened.
    val rechargeResponse = remember { mutableStateOf<RechargeInitiateResponse?>(null) }
    val context = LocalContext.current
    // Runs whenever the recharge response changes; that response is filled by
    // purchaseDetailsSetDefaultEffect during confirm.
    LaunchedEffect(rechargeResponse.value) { navigateToPaymentStatusFirst(rechargeResponse, navController, context) }

    // The OTP and purchase consumers both write the same isLoading flag, so the overlay reflects
    // whichever action reported last.
    val otpConsumer = autoUserActionConsumer<SendOtpResponse>(
        onLoading = { isLoading = it }
    )
    val loanDetails = viewModel.loanDetails.collectAsStateWithLifecycle(initialValue = null)

    // Sends the wishlist event once for each distinct non-null plan state, with no payment method
    // attached.
    LaunchedEffect(state.value) {
        if (state.value != null) {
            trackAddToWishlist(analyticsManager, state.value, offer, null)
        }
    }

    CenterProgressContainer(
        isLoading = isLoading,
        content = {
            PackDetailsScreenImpl(
                offerTitle = offer?.titleForEvent.orEmpty(),
                offer = offer,
                state = state.value,
                number = userProfile.value?.msisdn.orEmpty(),
                onSubmit = { otpConsumer.bindAction { purchaseDetailsSendOtpEffect(easyPlanViewModel) } },
                invoiceData = invoiceData.value,
                isPrepaid = isSelfPurchase.value,
                options = paymentOptions.value,
                paymentOption = selectedPaymentOption.value,
                onPaymentOptionChange = { viewModel.setPaymentOptions(it) },
                onBack = { navController.popBackStack() },
                onConfirm = { purchaseConsumer.bindAction { purchaseDetailsSetDefaultEffect(viewModel, setDefault, rechargeResponse) } },
                onAcceptTerms = { isFirstLoad.value = false },
                sendOtpResponse = otpConsumer.state.value,
                isTermsAccepted = !isFirstLoad.value,
                isSendToOther = state.value?.isGift == true,
                price = offer?.price,
                amount = state.value?.totalPrice ?: 0f,
                loanDetails = loanDetails.value
            )
        }
    )
}

/**
 * Draws one text block with a bold prefix, an underlined clickable link and a suffix, all under
 * the primary text color.
 */
@Composable
fun TermsAndConditionsText(
    modifier: Modifier, onClick: () -> Unit
) {
    val prefix = stringResource(R.string.purchase_terms_prefix)
    val suffix = stringResource(R.string.for_more_info)
    val linkText = stringResource(R.string.read_tnc)

    val boldStyle = MaterialTheme.typography.bodyMedium.toSpanStyle()
        .copy(color = textPrimaryColor())

    val linkStyle = MaterialTheme.typography.textLink.toSpanStyle()
        .copy(color = linkColor(), textDecoration = TextDecoration.Underline)

    val annotatedString = buildAnnotatedString {
        withStyle(boldStyle) {
            append(prefix)
            withStyle(linkStyle) {
                // Remembered against onClick so the link keeps the same listener across
                // recompositions and changes it only when the callback changes.
                val listener = remember(onClick) { LinkInteractionListener { onClick() } }
                // The tag "tnc" marks the link span, and a tap on that span calls onClick.
                withLink(
                    link = LinkAnnotation.Clickable(
                        tag = "tnc",
                        linkInteractionListener = listener
                    ),
                ) {
                    append(linkText)
                }
            }
            append(suffix)
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier
    )
}

/**
 * Builds the wishlist bundle and sends it under the event name add_to_whistlist to CleverTap,
 * MoEngage, Facebook and TikTok. Null inputs leave null values in the bundle; the payment method
 * is stored under both buy_using and payment_method.
 */
fun trackAddToWishlist(
    analyticsManager: AnalyticsManager, easyPlanState: EasyPlanState?, offer: Offer?, paymentMethod: String?
) {
    val bundle = bundleOf(
        "buy_using" to paymentMethod,
        "payment_method" to paymentMethod,
        "title" to offer?.titleForEvent,
        "validity" to offer?.validityForEvent,
        "validity_duration" to easyPlanState?.easyPlanCombination?.validity,
        "price" to easyPlanState?.totalPrice,
        "pack_id" to offer?.packId,
        "cso_id" to offer?.id,
        "pack_type" to offer?.packType
    )

    analyticsManager.trackEvent(
        event = "add_to_whistlist", analytics = listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ), data = bundle
    )
}

/**
 * Like the wishlist event, but adds checkout_started, which maps true to Checkout_Started and
 * false to Not-Started, plus a start_date key that is always null, then sends it as
 * initiated_checkout.
 */
fun trackInitiatedCheckout(
    analyticsManager: AnalyticsManager, easyPlanState: EasyPlanState?, offer: Offer?, paymentMethod: String?, checkoutStartedBoolean: Boolean
) {
    val bundle = bundleOf(
        "buy_using" to paymentMethod,
        "checkout_started" to if (checkoutStartedBoolean) "Checkout_Started" else "Not-Started",
        "payment_method" to paymentMethod,
        "title" to offer?.titleForEvent,
        "validity" to offer?.validityForEvent,
        "validity_duration" to easyPlanState?.easyPlanCombination?.validity,
        "price" to easyPlanState?.totalPrice,
        "start_date" to null,
        "pack_id" to offer?.packId,
        "cso_id" to offer?.id,
        "pack_type" to offer?.packType
    )

    analyticsManager.trackEvent(
        event = "initiated_checkout", analytics = listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ), data = bundle
    )
}

/**
 * A full-width row with a label on the left and a switch pushed to the right by SpaceBetween; the
 * caller owns the checked state.
 */
@Composable
fun SwitchRow(
    checked: Boolean, onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = stringResource(R.string.tomar_niz_nombore)
        val style = MaterialTheme.typography.bodyLarge
        val lightColor = colorResource(R.color.black)
        Text(
            text = text,
            style = style,
            color = if (isDarkTheme()) {
                colorResource(R.color.white)
            } else lightColor
        )

        CustomSwitch(
            checked = checked,
            modifier = Modifier.padding(end = 10.dp),
            onCheckedChange = onCheckedChange,
        )
    }
}
