/*
 * Shows a card with a "save for faster payment" label beside a switch, for the caller's
 * save-payment-method choice. The card itself stores no toggle state: the caller supplies the
 * checked value and receives each change through the callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch

import unnamed.GradientBox

@Composable
fun SavePaymentMethodConfirmationCard(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onToggledSavePaymentMethod: (Boolean) -> Unit,
) {
    // The caller's modifier applies only to the outer gradient container, while the inner row
    // builds its own padding from a fresh Modifier.
    GradientBox(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all width the switch leaves free, keeping the switch
            // at the row's end; the 8dp end padding keeps a gap between them.
            Text(
                text = stringResource(R.string.save_for_faster_payment),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                color = hintColor(),
                style = ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer)
            )
            // isChecked goes straight in and the callback is forwarded unchanged, so the caller
            // should update isChecked from the callback.
            CustomSwitch(
                checked = isChecked,
                onCheckedChange = onToggledSavePaymentMethod
            )
        }
    }
}
