/*
 * Renders a roaming balance card: a title, the balance amount and an HTML validity line inside an
 * InnerCard, with up to two action buttons centred at its right edge and, for postpaid lines, a
 * view-bill button beneath. Which buttons appear depends on the data's transfer and recharge flags
 * together with isPostpaid. Every click handler is passed straight through, so the caller decides
 * what each action does. Two lazily built preview providers are declared at top level alongside
 * the composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCta
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PostpaidViewBillButton
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.RoamingBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * Built only on the first read of value, so a provider exists only when a preview asks for one.
 */
val previewDataLazy = lazy {
    AccountDetailsPreviewProvider(22)
}

val previewDataAltLazy = lazy {
    AccountDetailsPreviewProvider(23)
}

/**
 * The transfer button calls onFirstAction, pay bill calls onPrimaryAction and recharge calls
 * onSecondaryAction. The primary and secondary handlers are chosen by isPostpaid, so only one of
 * them is reachable per call.
 */
@Composable
fun RoamingBalance(
    data: RoamingBalanceUiData,
    modifier: Modifier = Modifier,
    isPostpaid: Boolean,
    onSecondaryAction: () -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    onFirstAction: () -> Unit = {},
    onViewBillClick: () -> Unit = {},
) {
    InnerCard(
        modifier = Modifier,
    ) {
        // The Box lets the button column below sit on top of the full-width text column instead of
        // taking its own share of the row.
        Box(modifier = Modifier) {
            Column(
                modifier = Modifier
                    .padding(
                        16.dp,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = data.title,
                    color = AccountDetailsBrandUi.borderColor,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = data.balance,
                            color = hintColor(),
                            style = MaterialTheme.typography.displayXsBold,
                        )
                        // Drawn with HtmlText, so validityText may carry markup rather than plain
                        // text.
                        HtmlText(
                            text = data.validityText,
                            color = rowColor(),
                            style = MaterialTheme.typography.textXs,
                        )
                    }
                }
            }
            val isTransferable = data.isTransferable
            val isRecharge = data.hasRechargeButton

            // Aligned CenterEnd inside the Box, so the buttons are vertically centred against the
            // text block. The intrinsic-max height sizes the column to its tallest measured
            // content.
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterEnd)
                    .height(IntrinsicSize.Max),
            ) {
                // Cases: transferable and recharge give a filled Transfer button with an outlined
                // second button 16dp below it. Recharge alone gives one filled button.
                // Transferable alone gives only Transfer. Neither leaves the column empty.
                if (isTransferable) {
                    AccountDetailsCTA(
                        modifier = Modifier.widthIn(min = 107.dp),
                        text = stringResource(R.string.transfer),
                        onClick = onFirstAction,
                    )
                }

                // The second button's label follows isPostpaid: true shows pay_bill and false
                // shows recharge, and the handler is picked by the same test so label and action
                // always match.
                if (isRecharge) {
                    if (isTransferable) {
                        // The handler is passed positionally right after the named modifier, which
                        // Kotlin accepts because the named argument sits in its own position.
                        OutlinedCta(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .widthIn(min = 107.dp),
                            if (isPostpaid) onPrimaryAction else onSecondaryAction,
                            text = stringResource(
                                if (isPostpaid) R.string.pay_bill else R.string.recharge,
                            ),
                        )
                    } else {
                        AccountDetailsCTA(
                            modifier = Modifier.widthIn(min = 107.dp),
                            text = stringResource(
                                if (isPostpaid) R.string.pay_bill else R.string.recharge,
                            ),
                            onClick = if (isPostpaid) onPrimaryAction else onSecondaryAction,
                        )
                    }
                }
            }
        }

        // Placed after the Box inside the card content, so for postpaid it appears below both the
        // text and the buttons, inset 16dp from the start and bottom.
        if (isPostpaid) {
            // View Bill Button
            PostpaidViewBillButton(
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                onClick = onViewBillClick,
            )
        }
    }
}
