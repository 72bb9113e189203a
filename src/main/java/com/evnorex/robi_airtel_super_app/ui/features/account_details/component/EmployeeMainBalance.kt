/*
 * Shows the main balance as a card inside InnerCard. The title sits on top, then a row with the
 * balance on one side and a call-to-action on the other, then a description. The card holds no
 * state. A CTA click goes straight to the caller through onCtaClick, so the caller decides what
 * happens next. A sample instance, built once, drives a light and dark preview with a no-op click
 * handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.balanceTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeMainBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionTextStyle

@Composable
fun EmployeeMainBalance(
    data: EmployeeMainBalanceUiData,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and fillMaxWidth is appended, so the card spans the
    // available width after any sizing the caller sets.
    InnerCard(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.title,
                style = AccountDetailsBrandUi.titleTextStyle(),
                color = AccountDetailsBrandUi.titleTextColor()
            )

            // The row fills the width and uses SpaceBetween, so the balance sits at the start and
            // the CTA at the end. CenterVertically keeps the two aligned even when the balance
            // style and the button differ in height.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Balance styling is the same as in EmployeeBalance, so the two cards show their
                // figures alike.
                Text(
                    text = data.balance,
                    style = MaterialTheme.balanceTextStyle(),
                    color = primaryTextColor()
                )
                // The label is read from a string resource, so it follows the device locale.
                // onClick is onCtaClick itself, not wrapped in another lambda. A bare Modifier is
                // passed, so the button keeps whatever default sizing AccountDetailsCta applies.
                AccountDetailsCta(
                    text = stringResource(R.string.voice_caller_tune_see_all_send_gift_btn),
                    onClick = onCtaClick,
                    modifier = Modifier,
                )
            }

            HtmlText(
                text = data.description,
                style = MaterialTheme.typography.descriptionTextStyle,
                color = secondaryTextColor()
            )
        }
    }
}

/**
 * by lazy creates this sample on first access and then reuses it for every preview render.
 */
val demoEmployeeMainBalanceData by lazy {
    EmployeeMainBalanceUiData(
        title = "Main Balance",
        balance = "0",
        description = ""
    )
}

@PreviewLightDark
@Composable
fun EmployeeMainBalancePrev() {
    PreviewBox {
        // The empty lambda lets the preview render the CTA without any action attached.
        EmployeeMainBalance(data = demoEmployeeMainBalanceData, onCtaClick = { })
    }
}
