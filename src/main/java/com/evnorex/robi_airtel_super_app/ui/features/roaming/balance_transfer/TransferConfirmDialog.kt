/*
 * Shows a bottom sheet that asks the user to confirm a balance transfer. TransferConfirmDialog
 * wraps TransferConfirmContent in a modal sheet and passes it the amount, the balance and two
 * callbacks. Swiping the sheet away, tapping outside it and pressing the go-back button all call
 * onDismiss, so the caller handles them the same way. Only the confirm button calls onConfirm.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCta
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TransferConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, amount: Int, balance: Int) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop in between.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), containerColor = secondaryColor()) {
        TransferConfirmContent(amount, balance, onGoBack = onDismiss, onConfirm = onConfirm)
    }
}

@Composable
fun TransferConfirmContent(amount: Int, balance: Int, onGoBack: () -> Unit, onConfirm: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 27.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        val titleRes = R.string.transfer_confirm_title
        Text(text = stringResource(id = titleRes), color = hintColor(), textAlign = TextAlign.Center, style = MaterialTheme.typography.textXlBold)
        Spacer(modifier = Modifier.height(24.dp))
        val messageRes = R.string.transfer_confirm_message
        // Amount and balance are turned into strings and passed through localizeComposable before
        // they fill the two slots of the message template. HtmlText then renders any markup in the
        // resource. For example, amount 50 and balance 200 fill the first and second placeholders
        // in that order.
        HtmlText(stringResource(id = messageRes, localizeComposable(amount.toString()), localizeComposable(balance.toString())), style = MaterialTheme.typography.textSmMedium, textAlign = TextAlign.Center, color = rowColor())
        Spacer(modifier = Modifier.height(40.dp))
        // The 16.dp spacing sets the gap between the buttons, and the row is vertically centred.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            val goBackRes = R.string.go_back
            // The same weight of 1 on both buttons splits the row width equally between go back
            // and confirm.
            OutlinedCta(modifier = Modifier.weight(1.0f), onClick = onGoBack, text = stringResource(id = goBackRes))
            val confirmRes = R.string.confirm
            PrimaryCta(modifier = Modifier.weight(1.0f), onClick = onConfirm, text = stringResource(id = confirmRes))
        }
        // This spacer leaves a gap below the buttons and applies the navigation bar inset to it.
        Spacer(modifier = Modifier.height(20.0.dp).navigationBarsPadding())
    }
}
