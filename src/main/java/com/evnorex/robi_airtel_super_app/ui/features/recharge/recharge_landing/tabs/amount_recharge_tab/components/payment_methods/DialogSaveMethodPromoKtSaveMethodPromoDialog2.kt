/*
 * Builds the body of the save-method promo as a ColumnScope lambda. It is a centered column
 * holding the benefits card inside BottomShadow, followed by a row with the "maybe later" text
 * button and the "save your card" primary button. The card content and the secondary label are
 * taken from the fields of ComposableSingletonsDialogSaveMethodPromoKt rather than written inline.
 * The value is internal, so only this module can place it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

// Bottom sheet content: the benefits card followed by the two action buttons.
internal val saveMethodPromoDialogContent: @Composable (ColumnScope.() -> Unit) = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // No bottom padding here; the gap down to the buttons comes from the row's 16 dp top
        // padding.
        BottomShadow(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 17.dp),
            content = ComposableSingletonsDialogSaveMethodPromoKt.bottomShadowLambda
        )
        // The buttons are inset 24 dp on each side, more than the card's 16 and 17 dp insets.
        Row(modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp)) {
            // Both buttons use weight(1f), so after the 24 dp spacer they split the remaining row
            // width equally.
            TextCta(Modifier.weight(1f), null, content = ComposableSingletonsDialogSaveMethodPromoKt.ctaLabelLambda)
            Spacer(modifier = Modifier.width(24.dp))
            PrimaryCta(Modifier.weight(1f), null, text = stringResource(R.string.save_your_card))
        }
    }
}
