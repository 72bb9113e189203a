/*
 * Renders the loan history tab as an optional loan card followed by a list of loan entries. The
 * card appears only when details and its alert are both non-null and the alert's isRepayLoan is
 * true; tapping the card calls onClick. Each list row takes its amount colour from the sign prefix
 * of the amount string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsListComposable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isRepayLoan
import com.evnorex.robi_airtel_super_app.ui.components.LoanCardWithDefaults
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TintedResourceIcon
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.UsageHistoryItem
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.LoanUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@Composable
public fun LoanTabContent(
    list: ImmutableList<LoanUiModel.Item>?,
    details: LoanDetails?,
    modifier: Modifier,
    onClick: () -> Unit,
) {
        (details?.alert)?.let { alert ->
                if (alert.isRepayLoan)
                        // The chain passes details onward rather than the alert, so the card below
                        // receives the whole LoanDetails. Any other alert yields null and skips
                        // the card.
                        details
                else null
        }?.let {

                // This function wraps nothing in a container of its own. The Spacer and the card
                // are emitted into whatever layout calls it, ahead of the list.
                Spacer(Modifier.size(16.dp))
                LoanCardWithDefaults(details =              it, modifier = Modifier.padding(
                                horizontal = 16.dp
                        ),
                        onClick = onClick)
        }

    // Unlike the internet and recharge tabs, loan rows use the loan type as their subtitle, have
    // no sub-amount and set an explicit amount colour.
    ItemsListComposable(
        items = list,
        modifier = modifier,
        contentPadding = PaddingValues(20.dp, 22.dp, 20.dp, 22.dp),
        content = { it, item ->
            val amountColor = when {
                // The colour depends only on the first character of the amount. A leading plus, as
                // in "+50", picks low_balance_text. A leading minus, as in "-50", picks
                // amount_debited. Any other string, including an empty one, keeps
                // Color.Unspecified.
                item.amount.startsWith("+") -> colorResource(R.color.low_balance_text)
                item.amount.startsWith("-") -> colorResource(R.color.amount_debited)
                else -> Color.Unspecified
            }

            UsageHistoryItem(
                index = it,
                title = item.title,
                subTitle = item.loanType,
                date = item.date,
                time = item.time,
                amount = item.amount,
                subAmount = "",
                amountColor = amountColor,
                leadingIcon = { TintedResourceIcon(R.drawable.ic_loan_new) }
            )
        }
    )
}
