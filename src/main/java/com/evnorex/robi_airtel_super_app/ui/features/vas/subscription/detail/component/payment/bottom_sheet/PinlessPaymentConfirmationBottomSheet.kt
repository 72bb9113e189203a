/*
 * Asks the user once whether a bKash account may be saved for automatic payments, with an optional
 * banner image from the recharge info. Both buttons close the sheet and then call initiatePayment
 * with the choice: true for allow, false for deny. Dismissing the sheet any other way only calls
 * onDismiss and starts no payment.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun PinlessPaymentConfirmationBottomSheet(
    response: RechargeInfoResponse?,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    initiatePayment: (Boolean) -> Unit,
) {
    // The icon slot is null when response or its bkashPinlessBanner is null, so no image is shown.
    // Otherwise a composable lambda draws the banner.
    DecisionBottomSheetWithText(
        title = stringResource(R.string.one_time_caution),
        subtitle = stringResource(R.string.save_bkash_account_autopay_service),
        icon = response?.bkashPinlessBanner?.let {
            {
                // The same banner value is passed as both the small and the large image. The
                // loader drawable is supplied as both the placeholder and the painter.
                Images(small = it, large = it).ToComposable(
                    modifier = Modifier.padding(bottom = 32.dp),
                    placeholder = R.drawable.pull_to_refresh_loader_drawable,
                    painter = painterResource(R.drawable.pull_to_refresh_loader_drawable),
                )
            }
        },
        primaryCTA = {
            PrimaryCta(
                text = stringResource(R.string.allow),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onDismiss()
                    initiatePayment(true)
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                text = stringResource(id = R.string.deny),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onDismiss()
                    initiatePayment(false)
                }
            )
        },
        visible = isEnabled,
        onDismiss = onDismiss
    )
}
