/*
 * Builds a roaming balance card: a full-width text column with a title, a balance and an
 * HTML-formatted expiry caption, and a right-aligned column of action buttons laid over it in the
 * same Box. The data's flags decide which buttons appear, and isPostpaid decides whether the
 * outlined action pays a bill or recharges, and whether a view-bill button follows. Every click
 * lambda defaults to a no-op, so callers wire only the handlers they need. Two previews render the
 * card for prepaid and postpaid users from lazily built demo data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCta
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.RoamingBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.amountStyle
import com.evnorex.robi_airtel_super_app.ui.theme.captionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.smallLabelStyle

/**
 * Built on first access and used only by the prepaid preview; the expiry text holds HTML bold
 * tags, which is why it goes through HtmlText rather than Text.
 */
private val demoRoamingBalanceUiData by lazy {
    RoamingBalanceUiData(
        title = "24 Mar 12:00PM",
        balance = "100.97 MB",
        expiryText = "expire on <b>01 mar 25</b>",
        showTransferButton = true,
        showActionButton = true
    )
}

/**
 * Holds the same values as the prepaid demo, so the two previews differ only in the isPostpaid
 * argument.
 */
private val demoRoamingBillUiData by lazy {
    RoamingBalanceUiData(
        title = "24 Mar 12:00PM",
        balance = "100.97 MB",
        expiryText = "expire on <b>01 mar 25</b>",
        showTransferButton = true,
        showActionButton = true
    )
}

@Composable
fun RoamingBalance(
    data: RoamingBalanceUiData,
    modifier: Modifier = Modifier,
    isPostpaid: Boolean = true,
    onRechargeButtonClick: () -> Unit = {},
    onPayBillButtonClick: () -> Unit = {},
    onTransferButtonClicked: () -> Unit = {},
    onViewBillButtonClick: () -> Unit = {}
) {

    InnerCard(modifier = modifier) {
        // The Box stacks both columns at TopStart, so the button column overlays the right side of
        // the text column rather than sharing a row with it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.title,
                    color = AccountDetailsBrandUi.labelColor(),
                    style = MaterialTheme.typography.smallLabelStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        Text(
                            text = data.balance,
                            color = primaryTextColor(),
                            style = MaterialTheme.typography.amountStyle
                        )
                        HtmlText(
                            text = data.expiryText,
                            style = MaterialTheme.typography.captionStyle,
                            color = secondaryTextColor()
                        )
                    }
                }
            }

            // align(CenterEnd) centres the buttons vertically on the Box's right edge, and
            // height(IntrinsicSize.Max) sizes the column from its children's maximum intrinsic
            // heights.
            Column(
                modifier=Modifier.padding(start = 16.dp)
                    .align(Alignment.CenterEnd).height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (data.showTransferButton) {
                    // Both buttons share a 107dp minimum width, so they line up when shown
                    // together.
                    AccountDetailsCta(
                        modifier = Modifier.widthIn(min = 107.dp),
                        text = stringResource(R.string.account_details_transfer),
                        onClick = onTransferButtonClicked
                    )
                }

                // The 16dp top padding is applied even when the transfer button is hidden. One
                // isPostpaid check chooses both the label and the handler, so they stay paired:
                // isPostpaid = false gives the recharge label wired to onRechargeButtonClick.
                if (data.showActionButton) {
                    // Postpaid users pay their bill, prepaid users recharge
                    OutlinedCta(
                        modifier = Modifier.padding(top = 16.dp).widthIn(min = 107.dp),
                        onClick = if (isPostpaid) onPayBillButtonClick else onRechargeButtonClick,
                        text =
                            if (isPostpaid) stringResource(R.string.account_details_pay_bill)
                            else stringResource(R.string.account_details_recharge)

                    )
                }
            }
        }

        // This button sits below the Box inside InnerCard's content and does not depend on
        // showActionButton.
        if (isPostpaid) {
            PostpaidViewBillButton(onClick = onViewBillButtonClick)
        }
    }

}

@Composable
@Preview(showBackground = true)
private fun RoamingBalancePrev(
    padding: Boolean = true
) {
    PreviewBox(padding) {
        // Prepaid case: the outlined button reads recharge, and no view-bill button is shown.
        RoamingBalance(data = demoRoamingBalanceUiData, isPostpaid = false)
    }
}

@Composable
@Preview(showBackground = true)
private fun RoamingBalancePostpaidPrev(
    padding: Boolean = true
) {
    PreviewBox(padding) {
        // Postpaid case: the outlined button reads pay bill, and the view-bill button appears
        // below the Box.
        RoamingBalance(data = demoRoamingBillUiData, isPostpaid = true)
    }
}
