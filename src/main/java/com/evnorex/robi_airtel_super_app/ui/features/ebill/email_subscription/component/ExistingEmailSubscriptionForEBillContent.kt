/*
 * Renders the e-bill email subscription summary: a localized heading, a 20 dp gap, then a card of
 * the current bill cycle and email whose edit action calls the caller's onClick. The function
 * keeps no state; every value comes from its parameters. The card gets only non-empty entries, so
 * missing data drops a row instead of showing it blank.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoItem
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoListCard
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * The modifier parameter applies only to the outer Column; the heading and spacer build their own
 * modifiers.
 */
@Composable
fun ExistingEmailSubscriptionForEBillContent(
    modifier: Modifier = Modifier,
    billCycle: String,
    email: String,
    onClick: () -> Unit,
) {
    // The list is rebuilt on every recomposition, and its order sets the card's row order: bill
    // cycle first, then email. For example, billCycle "" with a non-empty email leaves one email
    // row.
    val existingInfoList =
        listOf(
            InfoItem(
                key = stringResource(R.string.bill_cycle),
                value = billCycle,
            ),
            InfoItem(
                key = stringResource(R.string.email),
                value = email,
            ),
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.update_email_subscription_for_e_bill),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.textMd,
            color = rowColor(),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Entries with an empty value are not shown
        InfoListCard(
            titledText = stringResource(id = R.string.current_e_bill_information),
            items = existingInfoList.filterTo(ArrayList()) { it.value.isNotEmpty() },
            edit = onClick,
        )
    }
}
