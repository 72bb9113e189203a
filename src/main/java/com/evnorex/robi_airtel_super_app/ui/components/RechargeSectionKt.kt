/*
 * Drives the payment step of a recharge: it loads the recharge options, checks the chosen payment
 * method, picks a payment path when the caller triggers a recharge, and opens the payment route
 * once a response comes back. The outer RechargeSection runs the caller's suspend call through
 * autoUserActionConsumer, whose result triggers navigation. It then hands a plain callback to the
 * inner RechargeSection. The inner one reads selections from AmountRechargeViewModel and
 * GooglePayViewModel, reports validity through onValidation, and gives its recharge action to the
 * caller through rechargeSectionControl rather than drawing its own button. Every path ends in
 * requestRecharge, which builds the request from the view model and passes it back up.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColorPrimary
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.PaymentUiState
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethods
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.IconChip
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import coil.compose.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Entry point that takes a suspend fetcher. The fetch runs through autoUserActionConsumer, so
 * loading and retry handling stay here, while the inner overload only gets a callback that starts
 * the action.
 */
@Composable
internal fun RechargeSection(
    modifier: Modifier,
    msisdn: String?,
    totalAmount: Int?,
    rechargeValue: Float?,
    breakdownAmount: Int?,
    getRechargeInitiateResponse: suspend (RechargeInitiateRequest) -> RechargeInitiateResponse?,
    onRechargeInitiateLoading: (Boolean) -> Unit,
    getSuccessRoute: (String) -> String,
    getFailedRoute: (String) -> String,
    onValidation: (Boolean) -> Unit,
    fraction: Float? = null,
    rechargeSectionControl: (RechargeSectionControl) -> Unit
) {
    // Loading changes go to the caller; a failure shows the common retry dialog.
    val autoUserActionConsumer = autoUserActionConsumer<RechargeInitiateResponse>(
        onLoading = { isLoading -> onRechargeInitiateLoading(isLoading) }
    )
    // The effect below navigates only while this result is non-null.
    val initiatePaymentResult by autoUserActionConsumer.state
    val navHostController = currentNavHostController()
    val context = LocalContext.current
    // Once a recharge is initiated, continue to the payment route of the returned invoice.
    LaunchedEffect(initiatePaymentResult) {
        // A missing invoiceId becomes an empty string, so both route builders still get a value.
        // The effect is keyed on the result, so it restarts only when a response that is not equal
        // to the previous one arrives.
        initiatePaymentResult?.let { response ->
            navHostController.navigate(
                RechargeRoute.RechargeInitiateRoute(
                    response,
                    getSuccessRoute(response.invoiceId.orEmpty()),
                    getFailedRoute(response.invoiceId.orEmpty()),
                    context.getString(R.string.should_the_amount_match_the_net_value)
                )
            )
        }
    }
    // Rebuilt only when rechargeValue changes; for example 20.0f gives "20.0" and null gives null.
    // The inner overload uses type only as an effect key, so a new value reloads the recharge
    // options.
    val type by remember(rechargeValue) { derivedStateOf { rechargeValue?.toString() } }
    // Requests go through execute, so the inner overload never sees the response; navigation
    // happens only in the effect above.
    RechargeSection(
        modifier = modifier,
        msisdn = msisdn,
        totalAmount = totalAmount,
        type = type,
        breakdownAmount = breakdownAmount,
        onRechargeInitiate = { request ->
            autoUserActionConsumer.execute { getRechargeInitiateResponse(request) }
        },
        onValidation = onValidation,
        fraction = fraction,
        rechargeSectionControl = rechargeSectionControl
    )
}

/**
 * Decides which path a recharge takes and keeps validity current. Callers that pass
 * onRechargeInitiate directly must send the request and handle its result themselves.
 */
@Composable
internal fun RechargeSection(
    modifier: Modifier,
    msisdn: String?,
    totalAmount: Int?,
    type: String? = null,
    breakdownAmount: Int?,
    onRechargeInitiate: (RechargeInitiateRequest) -> Unit,
    onValidation: (Boolean) -> Unit,
    fraction: Float? = null,
    rechargeSectionControl: (RechargeSectionControl) -> Unit
) {
    // Both view models come from hiltViewModel, so composables using the same ViewModelStoreOwner
    // get the same instances and share their selections.
    val amountRechargeViewModel: AmountRechargeViewModel = hiltViewModel()
    val googlePayViewModel: GooglePayViewModel = hiltViewModel()
    val rechargeInfo by amountRechargeViewModel.rechargeInfo.collectAsStateWithLifecycle()
    val selectedSavedPaymentMethod by amountRechargeViewModel.selectedSavedMethod.collectAsStateWithLifecycle()
    val selectedMethod by amountRechargeViewModel.selectedMethod.collectAsStateWithLifecycle()
    val getReceiptViaEmail by amountRechargeViewModel.isContactNameVisible.collectAsStateWithLifecycle()
    val receiptEmailAddress by amountRechargeViewModel.contactName.collectAsStateWithLifecycle()
    amountRechargeViewModel.hasSavedOption.collectAsStateWithLifecycle()
    val googlePayState by googlePayViewModel.state.collectAsStateWithLifecycle()

    // Reruns when the recharge type or total amount changes. Every validated breakdown is removed
    // first, so breakdowns from the previous values are dropped. Then initiateRecharge is called
    // for this msisdn and amount as a plain recharge with no multiple-msisdn list.
    LaunchedEffect(type, totalAmount) {
        amountRechargeViewModel.validatedBreakdowns.value.keys.forEach(amountRechargeViewModel::removeBreakdown)
        amountRechargeViewModel.initiateRecharge(
            msisdn = msisdn,
            amount = totalAmount,
            rechargeType = Rechargetype.recharge,
            multipleMsisdn = null
        )
    }

    // Valid when a payment method is chosen and, if a receipt is requested by e-mail, the address is valid.
    LaunchedEffect(selectedMethod, selectedSavedPaymentMethod, receiptEmailAddress, getReceiptViaEmail) {
        // Either a plain or a saved method is enough.
        val isMethodMissing = selectedMethod == null && selectedSavedPaymentMethod == null
        val isEmailValid = if (getReceiptViaEmail) {
            // A null or empty address fails. For example, with the e-mail option on and an empty
            // field, the form is invalid even when a method is chosen.
            !receiptEmailAddress.isNullOrEmpty() && receiptEmailAddress?.let { isValidEmail(it) } == true
        } else {
            true
        }
        // Reported again whenever any of the four keys changes, and once on first composition.
        onValidation(!isMethodMissing && isEmailValid)
    }

    // showBottomModal controls the saved-method confirmation sheet and pinlessBKashShowDialog
    // controls the bKash consent sheet. Each sheet clears its own flag on any button or on
    // dismiss.
    var showBottomModal by remember { mutableStateOf(false) }
    var pinlessBKashShowDialog by remember { mutableStateOf(false) }

    // ── Google Pay (payment-hub) wallet ─────────────────────────────────────
    // Submit a wallet recharge once Google Pay produced a token.
    LaunchedEffect(googlePayState) {
        // Other states are ignored. The effect restarts only when the state changes, so a state
        // equal to the previous one does not send the request again.
        if (googlePayState is PaymentUiState.PaymentTokenGenerated) {
            val token = (googlePayState as PaymentUiState.PaymentTokenGenerated).token
            requestRecharge(
                amountRechargeViewModel = amountRechargeViewModel,
                onRechargeInitiate = onRechargeInitiate,
                googlePayToken = token
            )
        }
    }

    // Before rechargeInfo arrives the list passed here is null.
    PaymentMethods(modifier = modifier, list = rechargeInfo?.methods)

    // Order matters: a saved method wins over any selected method. With both set, the confirmation
    // sheet opens instead of Google Pay or the bKash sheet.
    val onRecharge: () -> Unit = {
        when {
            selectedSavedPaymentMethod != null -> showBottomModal = true
            // The amount prefers breakdownAmount, then totalAmount, then 0; for example
            // breakdownAmount 150 with totalAmount 200 gives "150". The request itself is sent
            // later, by the token effect above, not here.
            selectedMethod?.name == "gpay" -> googlePayViewModel.requestGooglePayLaunch("${breakdownAmount ?: totalAmount ?: 0}")
            // A method with isPinlessSupported opens the consent sheet; any other method sends the
            // request at once.
            selectedMethod?.isPinlessSupported == true -> pinlessBKashShowDialog = true
            else -> requestRecharge(amountRechargeViewModel, onRechargeInitiate)
        }
    }

    // ── bKash PIN-less consent sheet ────────────────────────────────────────
    DecisionBottomSheetWithText(
        icon = rechargeInfo?.bkashPinlessBanner?.let {
            {
                // The icon slot exists only when rechargeInfo has a banner. The card icon shows
                // while the image loads.
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 32.dp),
                    placeholder = painterResource(R.drawable.ic_payment_debit_credit_card)
                )
            }
        },
        title = stringResource(R.string.getting_the_reward_faster),
        subtitle = stringResource(R.string.get_bkash_pinless_bottom_sheet_text),
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    pinlessBKashShowDialog = false
                    requestRecharge(amountRechargeViewModel, onRechargeInitiate, isBkashPinlessConsent = true)
                },
                text = stringResource(R.string.get_now)
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    pinlessBKashShowDialog = false
                    requestRecharge(amountRechargeViewModel, onRechargeInitiate)
                },
                text = stringResource(R.string.remove_later),
            )
        },
        onDismiss = {
            pinlessBKashShowDialog = false
        },
        visible = pinlessBKashShowDialog
    )

    // ── Saved-method confirmation ───────────────────────────────────────────
    DecisionBottomSheet(
        title = stringResource(R.string.security_verification_code),
        description = {
            val textRes = when (selectedSavedPaymentMethod?.method) {
                "bkash" -> R.string.pay_with_bkash
                "nagad" -> R.string.pay_with_nagad
                else -> null
            }
            val text = textRes?.let {
                // Uses the same amount fallback as the Google Pay launch, and a missing account
                // number becomes an empty string. Saved methods other than bkash and nagad leave
                // the text empty.
                stringResource(
                    it,
                    (breakdownAmount ?: totalAmount ?: 0).formatNumber(),
                    (selectedSavedPaymentMethod?.accountNumber ?: "").localizeString()
                )
            }
            HtmlText(
                text = text ?: "",
                style = MaterialTheme.typography.textMdMedium.copy(color = textColorPrimary()),
                textAlign = TextAlign.Center
            )
        },
        align = TextAlign.Center,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    showBottomModal = false
                    requestRecharge(amountRechargeViewModel, onRechargeInitiate)
                },
                text = stringResource(R.string.continue_text)
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = { showBottomModal = false },
                text = stringResource(R.string.cancel),
            )
        },
        visible = showBottomModal,
        onDismiss = {
            showBottomModal = false
        }
    )
    // Called on every recomposition with a new control, so the caller always holds an onRecharge
    // built from the latest state.
    rechargeSectionControl(
        RechargeSectionControl(onRecharge = onRecharge)
    )
}

/**
 * Builds the request from the view model's current selection, passing null. It always replaces
 * cardToken with googlePayToken, so cardToken is null on every path except Google Pay.
 */
fun requestRecharge(
    amountRechargeViewModel: AmountRechargeViewModel,
    onRechargeInitiate: (RechargeInitiateRequest) -> Unit,
    isBkashPinlessConsent: Boolean = false,
    googlePayToken: String? = null
) {
    // Consent given on the bKash sheet asks for the tokenized (PIN-less) payment; a Google Pay
    // token goes as the card token.
    val request = amountRechargeViewModel.getRechargeInitiateRequest(null)
    // Without consent, isTokenized keeps the view model's value, so declining the bKash sheet does
    // not force it to false.
    onRechargeInitiate(
        request.copy(cardToken = googlePayToken, isTokenized = if (isBkashPinlessConsent) true else request.isTokenized)
    )
}

/**
 * Static header above the payment method list: a hint-coloured label and an IconChip, spaced 16 dp
 * apart, both aligned to the start.
 */
@Composable
fun RechargePaymentHeader(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.select_payment_method),
            style = MaterialTheme.bodyTextStyle().copy(color = hintColor())
        )
        IconChip(modifier = Modifier.fillMaxWidth())
    }
}
