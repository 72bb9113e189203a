/*
 * Shows a bottom sheet telling the user the recharge amount is too low, naming the minimum passed
 * in. The caller owns visibility: a dismiss request and the OK button both call the same
 * onDismiss, so the caller must set visible to false there to close it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.InsufficientRechargeAmountPopUpContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsufficientRechargeAmountPopUp(
        modifier: Modifier = Modifier,
        visible: Boolean,
        minimumRechargeAmount: String,
        onDismiss: () -> Unit
) {
    // When hidden, nothing is composed, so each reopening builds a fresh sheet.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            containerColor = secondaryColor()
        ) {
            // The navigation-bar inset padding keeps the OK button clear of the system navigation
            // bar.
            InsufficientRechargeAmountPopUpContent(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                minimumRechargeAmount = minimumRechargeAmount,
                onOkButtonClick = onDismiss
            )
        }
    }
}
