/*
 * Builds the body of a pop-up telling the user their recharge is too small for the chosen pack. It
 * stacks an error animation, a centred title, a message that includes the minimum amount, and an
 * OK button. The button only calls onOkButtonClick, so closing the pop-up is left to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun InsufficientRechargeAmountPopUpContent(
    modifier: Modifier,
    minimumRechargeAmount: String,
    onOkButtonClick: () -> Unit
) {
    // The caller must pass a modifier, and full width is always added to it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        errorLottie(modifier = Modifier.width(160.dp).height(160.dp))

        Text(
            text = stringResource(R.string.insufficient_balance_alert),
            modifier = Modifier.fillMaxWidth(),
            color = hintColor(),
            style = ThemeTextRoles.messageTitleStyle(MaterialTheme),
            textAlign = TextAlign.Center
        )

        // The minimum amount arrives as text rather than a number, so the caller formats it. It
        // goes through localizeComposable before being put into the string resource.
        Text(
            text = stringResource(
                R.string.minimum_tk_recharge_for_selected_pack_is,
                minimumRechargeAmount.localizeComposable()
            ),
            modifier = Modifier.fillMaxWidth(),
            color = rowColor(),
            style = MaterialTheme.typography.textSmLight,
            textAlign = TextAlign.Center
        )

        // The top padding adds to the column's 16dp spacing, so the button sits 40dp (16 + 24)
        // below the message.
        PrimaryCta(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(), text = stringResource(R.string.ok),
            onClick = onOkButtonClick
        )
    }
}
