/*
 * Renders the bottom bar for address confirmation: a centered explanatory message above a
 * full-width confirm button. The caller supplies the layout modifier and the confirm action, which
 * runs on each button click.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
fun AddressConfirmationBottomBar(modifier: Modifier, onConfirm: () -> Unit) {
    // A fixed 16dp gap separates the message from the button, and the caller's modifier applies
    // only to this outer column.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The message is inset 20dp on each side while the button below spans the full width, so
        // the text wraps narrower than the button.
        Text(
            text = stringResource(id = R.string.txt_eba_confirm_address_msg),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = rowColor(),
            style = ThemeTextRoles.detailCaptionStyle(MaterialTheme, currentComposer),
            textAlign = TextAlign.Center,
        )

        // Confirm Button
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm,
            text = stringResource(id = R.string.txt_confirm),
            contentPadding = PaddingValues(vertical = 12.dp),
        )
    }
}
