/*
 * Renders the roaming payment amount form. PaymentInitiatorContent derives display values from
 * RoamingPaymentUIState and hands them, with the callbacks, to PaymentInitiatorForm. The form lays
 * out the amount field above the roaming offers in one scrollable column. Typed input goes back to
 * the caller through onAmountChanged, and the caller owns the state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component.RechargeAmountTextFieldWithDescription
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingOffersSection

@Composable
internal fun PaymentInitiatorContent(
    modifier: Modifier,
    uiState: RoamingPaymentUIState,
    onAmountChanged: (String) -> Unit,
    onFocusedEvent: (Boolean) -> Unit,
    onAction: (() -> Unit)?,
) {
    // Only PayType.prepaid counts as prepaid; every other pay type renders the field in its
    // non-recharge form.
    val isPrepaid = uiState.payType == PayType.prepaid
    val currencySymbol = uiState.getCurrencySymbol()
    // The form takes the minimum as text, so the number read through the optional roamingStatus is
    // converted here with toString.
    val minimumPayableAmount = uiState.roamingStatus?.minimumPayableAmount.toString()

    PaymentInitiatorForm(
        modifier,
        isPrepaid,
        currencySymbol,
        uiState.inputAmount,
        minimumPayableAmount,
        onAmountChanged,
        onFocusedEvent,
        onAction,
    )
}

/**
 * The form takes only plain strings and callbacks, with no UI state, so it can be driven by any
 * source.
 */
@Composable
internal fun PaymentInitiatorForm(
    modifier: Modifier,
    isPrepaid: Boolean,
    unit: String,
    amount: String,
    minimumAmount: String,
    onAmountChanged: (String) -> Unit,
    onFocusedEvent: (Boolean) -> Unit,
    onAction: (() -> Unit)?,
) {
    // The field and the offers section scroll together as one column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RechargeAmountTextFieldWithDescription(
            modifier = Modifier.padding(horizontal = 16.dp),
            isRecharge = isPrepaid,
            unit = unit,
            amount = amount,
            minimumAmount = minimumAmount,
            onValueChange = onAmountChanged,
            onAction = { onAction?.invoke() },
        )

        // A fixed 40.dp gap separates the amount field from the offers below it.
        Spacer(modifier = Modifier.height(40.dp))

        RoamingOffersSection()
    }
}
