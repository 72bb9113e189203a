package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.BuyUsing
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.PaymentUiState
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.labelOf

/**
 * The payment options. A choice is reported by its label; a Google Pay answer is kept in
 * googlePayData and handed on to onGooglePayResult.
 */
@Composable
fun PaymentSection(
    paymentOptions: List<PaymentOption>,
    paymentOption: PaymentOption?,
    selected: String?,
    retryState: Pair<Boolean, Any?>,
    onPaymentOptionSelect: (String) -> Unit,
    onAddonClick: (Offer?) -> Unit,
    googlePayViewModel: GooglePayViewModel,
    onGooglePayResult: (Boolean, String?) -> Unit,
    onGiftPurchase: (PaymentOption) -> Unit,
    onBackClick: () -> Unit,
    isGooglePay: MutableState<Boolean>,
    googlePayData: MutableState<String?>
) {
    val googlePayState by googlePayViewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(googlePayState) {
        when (val state = googlePayState) {
            is PaymentUiState.PaymentTokenGenerated -> {
                googlePayData.value = state.token
                onGooglePayResult(true, state.token)
            }
            is PaymentUiState.Error -> {
                googlePayData.value = null
                onGooglePayResult(false, null)
            }
            else -> {}
        }
    }
    // A gift that went through leaves the screen, as a bought pack does.
    LaunchedEffect(retryState) {
        if (retryState.first && retryState.second != null) onBackClick()
    }
    // Labels are resolved here, in composition, so a tap can report the option's label.
    val labels = paymentOptions.map { it.labelOf() }
    BuyUsing(
        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
        options = paymentOptions,
        selection = paymentOption,
        onSelect = { option -> labels.getOrNull(paymentOptions.indexOf(option))?.let(onPaymentOptionSelect) }
    )
    // After a failed gift purchase it can be tried again with the chosen option.
    if (!retryState.first && paymentOption != null) {
        SecondaryCta(
            modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp),
            buttonTitle = stringResource(R.string.retry),
            onClick = { onGiftPurchase(paymentOption) }
        )
    }
}
