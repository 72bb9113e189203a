/*
 * Renders a bottom bar inside a bottom-sheet-like container, with the amount and its unit on the
 * left and a primary button on the right. The button label depends on whether the user is prepaid.
 * Tapping the button only calls the supplied callback, so navigation is up to the caller. A
 * preview shows the postpaid variant.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.amountTextStyle

/**
 * This composable holds no state. It joins the unit and amount with a space and does no formatting
 * or checking, so unit "$" and amount "500" show as "$ 500".
 */
@Composable
fun ButtonWithRechargeOrPaymentAmount(
    isPrepaid: Boolean,
    unit: String,
    amount: String,
    goToPaymentScreen: () -> Unit
) {
    BottomSheetLikeContainer {
        // navigationBarsPadding is added after the fixed padding, which keeps the row above the
        // system navigation bar.
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text and the button both have weight 1f, so they split the row width evenly.
            Text(
                text = "$unit $amount",
                color = primaryColor(),
                style = MaterialTheme.typography.amountTextStyle(),
                modifier = Modifier.weight(1f)
            )
            // Prepaid users see the recharge label and all others see continue-payment. The click
            // action is the same in both cases.
            PrimaryCta(
                text = stringResource(
                    if (isPrepaid) {
                        R.string.recharge
                    } else {
                        R.string.continue_payment
                    }
                ),
                modifier = Modifier.weight(1f),
                onClick = goToPaymentScreen,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewButtons() {
    // isPrepaid is false here, so the preview shows the continue-payment label.
    ButtonWithRechargeOrPaymentAmount(
        isPrepaid = false,
        unit = "$",
        amount = "500",
        goToPaymentScreen = {}
    )
}
