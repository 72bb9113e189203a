/*
 * Holds two composable lambdas as fields of one object, so the same instances are shared wherever
 * they are read. The first draws a rounded card with two benefit rows separated by a divider, and
 * the second draws the centered "maybe later" label. Both are read by
 * saveMethodPromoDialogContent: the card becomes the content of BottomShadow, and the label
 * becomes the content of TextCta. @JvmField exposes each as a plain static field instead of a
 * getter.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

/**
 * Each lambda is created once, when the object is first accessed, and then reused by every
 * composition; neither lambda keeps any state of its own.
 */
object ComposableSingletonsDialogSaveMethodPromoKt {
    // Card listing the benefits of saving a payment method, shown inside the bottom shadow.
    @JvmField
    val bottomShadowLambda: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.background(outlineColor(), RoundedCornerShape(16.dp))
                .padding(start = 8.dp, top = 24.dp, end = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed row order: one-tap recharge first, then the security row; SaveMethodPromoItem
            // takes icon, title and description in that order.
            SaveMethodPromoItem(painterResource(R.drawable.save_method_icon_info), stringResource(R.string.one_tap_recharge), stringResource(R.string.no_need_to_enter_your_card_details_for_fast_and_easy_payments))
            // Spacing around the divider is uneven: 24 dp above it and 16 dp below it.
            Spacer(modifier = Modifier.height(24.dp))
            HorizontalDivider(color = dividerColor())
            Spacer(modifier = Modifier.height(16.dp))
            SaveMethodPromoItem(painterResource(R.drawable.ic_malware), stringResource(R.string.safe_and_secure), stringResource(R.string.all_card_details_are_encrypted_and_stored_securely_in_an_external_payment_system))
            // This trailing spacer adds to the column's 24 dp bottom padding, leaving 48 dp under
            // the last row.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * Label for the secondary button. fillMaxWidth(1f) with TextAlign.Center keeps the text
     * centered across whatever width the button gives it.
     */
    @JvmField
    val ctaLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.maybe_later),
            modifier = Modifier.fillMaxWidth(1f),
            color = rowColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
