/*
 * Draws the card for an active rate cutter. The card has a rounded, theme-tinted background. A
 * weighted column on the left shows the title, the balance and the validity text, and a
 * call-to-action button on the right passes taps to the caller's onClick. Both previews share one
 * lazily built sample and differ only in the button label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter

import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.highlightTitle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun ActiveRateCutter(
    data: ActiveRateCutterUiData,
    ctaBtnText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The dark popup colour is used in dark theme, otherwise the rate cutter colour, so the card
    // stays distinct from its surroundings in both themes.
    val bgColor = if (isDarkTheme()) colorResource(id = R.color.dark_popup_bg) else colorResource(id = R.color.rate_cutter_bg)
    // The background comes before the padding, so the 16dp inset falls inside the coloured rounded
    // shape instead of around it.
    Row(
        modifier = modifier
            .background(
                color = bgColor,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives this column all the width left over after the button is measured, so
        // long text wraps instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.title,
                style = MaterialTheme.typography.highlightTitle,
                color = AccountDetailsBrandUi.borderColor
            )

            Text(
                text = data.balance,
                style = MaterialTheme.typography.textSmBold,
                color = hintColor()
            )
            // The validity text goes through HtmlText instead of Text, unlike the title and
            // balance above it.
            HtmlText(
                text = data.validityText,
                style = MaterialTheme.typography.textXs,
                color = rowColor()
            )
        }
        // The start padding keeps at least a 16dp gap between the text column and the button, even
        // when the column fills its whole weighted width.
        AccountDetailsCTA(
            modifier = Modifier.padding(start = 16.dp),
            text = ctaBtnText,
            onClick = onClick
        )
    }
}

@Preview
@Composable
fun ActiveRateCutterPreview() {
    RobiAirtelSuperAppTheme {
        ActiveRateCutter(previewData.value, stringResource(id = R.string.chalu_korun))
    }
}

@Preview
@Composable
fun ActiveRateCutterRechargePreview() {
    RobiAirtelSuperAppTheme {
        // This is the same preview data with a literal label, to check the layout with a different
        // button text.
        ActiveRateCutter(previewData.value, "Recharge ৳159")
    }
}

/**
 * The lazy value builds the sample once, on first preview access, and shares it. The cast throws
 * if entry 15 of the provider is not an ActiveRateCutterUiData.
 */
private val previewData = lazy { AccountDetailsPreviewProvider(15).invoke() as ActiveRateCutterUiData }
