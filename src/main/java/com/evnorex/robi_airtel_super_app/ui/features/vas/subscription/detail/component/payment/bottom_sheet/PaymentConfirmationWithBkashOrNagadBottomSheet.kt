/*
 * Shows a confirmation bottom sheet before paying an amount through a saved bKash or Nagad method.
 * The description text is chosen by the method's name and filled with the formatted amount and the
 * account number. The confirm button closes the sheet and then starts the payment. Cancel or any
 * other dismissal only closes it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * isEnabled drives visibility, so the caller has to clear it through onDismiss. initiatePayment
 * takes no arguments and runs only from the confirm button, after onDismiss.
 */
@Composable
fun PaymentConfirmationWithBkashOrNagadBottomSheet(
    amount: Int,
    method: SavedMethod?,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    initiatePayment: () -> Unit
) {
    DecisionBottomSheet(
        title = stringResource(R.string.are_you_sure_you_transfer_your_balance),
        description = {
            val resId = when (method?.method) {
                "bkash" -> R.string.manual_payment_desc_bkash
                "nagad" -> R.string.manual_payment_desc_nagad
                else -> null
            }

            val message = if (resId != null) {
                // This line runs only when the method is "bkash" or "nagad"; a null or any other
                // method leaves the message empty. A null account number becomes an empty string
                // before localizing, so both placeholders are still filled.
                stringResource(resId, formatNumber(amount), (method?.accountNumber ?: "").localizeComposable())
            } else ""

            HtmlText(
                text = message,
                color = rowColor(),
                style = MaterialTheme.typography.textMdMedium,
                textAlign = TextAlign.Center
            )
        },
        align = TextAlign.Center,
        primaryCTA = {
            PrimaryCta(
                text = stringResource(R.string.confirm),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onDismiss()
                    initiatePayment()
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDismiss() }
            )
        },
        visible = isEnabled,
        onDismiss = onDismiss,
    )
}
