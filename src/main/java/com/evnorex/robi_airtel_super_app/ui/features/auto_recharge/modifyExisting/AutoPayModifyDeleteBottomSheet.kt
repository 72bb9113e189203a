/*
 * Asks the user to confirm deleting an auto-pay entry through a shared decision bottom sheet. The
 * sheet shows a subtitle prompt, a primary delete button and a secondary cancel button. Its
 * visibility comes entirely from isEnabled, and it keeps no state. Delete calls onDone. The cancel
 * button and dismissing the sheet both call onCancel, so every non-confirming exit reaches the
 * caller the same way.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

@Composable
fun AutoPayModifyDeleteBottomSheet(
    modifier: Modifier,
    isEnabled: Boolean,
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    // Both CTA slots get full width with 12dp horizontal padding, so the two buttons line up at
    // the same width.
    DecisionBottomSheetWithText(
        modifier = Modifier,
        title = "",
        subtitle = stringResource(R.string.auto_pay_delete_confirmation),
        primaryCTA = {
            PrimaryCta(
                text = stringResource(R.string.delete),
                onClick = onDone,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
        },
        secondaryCTA = {
            TextCta(
                text = stringResource(R.string.cancel),
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
        },
        onDismiss = onCancel,
        visible = isEnabled,
    )
}
