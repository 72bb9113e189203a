/*
 * Lays out the roaming recharge or payment amount screen. It shows an amount field at the top and,
 * for prepaid users only, a packs-you-may-like list. A bottom button shows the amount to two
 * decimals. The amount text is parsed here to decide whether the button acts. All state comes in
 * as parameters and every event goes out through callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonWithRechargeOrPaymentAmount
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.RechargeAmountTextFieldWithDescription
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Stateless: the caller owns the amount, so it must feed each onAmountChanged value back in as
 * amount for the field and button to update.
 */
@Composable
fun PaymentInitiatorContent(
    modifier: Modifier = Modifier,
    isPrepaid: Boolean,
    unit: String,
    amount: String,
    minimumAmount: String,
    onAmountChanged: (String) -> Unit,
    onFocusedEvent: (FocusState) -> Unit,
    goToPaymentScreen: () -> Unit,
    roamingPackListResponse: RoamingPackListResponse?,
    onOfferItemClicked: (Offer) -> Unit,
    onViewMoreClicked: () -> Unit
) {
    val amountFloat = amount.toFloatOrNull()
    // minimumAmount must be a whole-number string, since toInt throws on "50.5" or "". Example:
    // amount "99.5" with minimum "100" gives 99.5 >= 100, which is false, so the button stays
    // inert. Blank or non-numeric amounts parse to null and also stay inert.
    val isContinueButtonEnable = amountFloat != null && amountFloat >= minimumAmount.toInt()
    // Example: "7" becomes "7.00", and unparseable text shows "0.00".
    val formattedAmount = amountFloat?.let { "%.2f".format(it) } ?: "0.00"

    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        RechargeAmountTextFieldWithDescription(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            isPrepaid = isPrepaid,
            unit = unit,
            amount = amount,
            minimumAmount = minimumAmount,
            onAmountChanged = onAmountChanged,
            onFocusedEvent = onFocusedEvent
        )

        // A null response or null item list yields an empty list, and null entries are dropped.
        if (isPrepaid) {
            Spacer(modifier = Modifier.height(40.dp))
            PacksYouMayLikeSectionUi(
                modifier = Modifier.padding(PaddingValues(horizontal = 16.dp)),
                items = roamingPackListResponse?.items?.filterNotNull() ?: emptyList(),
                title = stringResource(R.string.packs_you_may_like),
                onClick = { onViewMoreClicked() },
                onItemClick = { offer -> onOfferItemClicked(offer) }
            )
        }

        // The weighted spacer takes the leftover height, pinning the button to the bottom.
        // imePadding keeps it above the keyboard.
        Spacer(modifier = Modifier.weight(1f))

        // The button does nothing until the amount reaches the minimum.
        ButtonWithRechargeOrPaymentAmount(
            isPrepaid = isPrepaid,
            unit = unit,
            amount = formattedAmount.localizeString(),
            goToPaymentScreen = { if (isContinueButtonEnable) goToPaymentScreen() }
        )
    }
}

/**
 * Uses postpaid, so the pack section is hidden. The amount equals the minimum, so 123 >= 123
 * enables the button.
 */
@Preview
@Composable
private fun PreviewPaymentInitiatorContent() {
    PaymentInitiatorContent(
        isPrepaid = false,
        unit = "$",
        amount = "123",
        minimumAmount = "123",
        onAmountChanged = {},
        onFocusedEvent = {},
        goToPaymentScreen = {},
        roamingPackListResponse = null,
        onOfferItemClicked = {},
        onViewMoreClicked = {}
    )
}
