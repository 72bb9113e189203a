/*
 * Draws a rounded card for an active rate-cutter offer, with a title, a main text and a schedule
 * stacked on the left and an action button on the right. ActiveRateCutterUiData supplies the three
 * texts. The caller supplies the button label and click handler, and AccountDetailsCta draws the
 * button. The demo data object feeds the two preview functions at the end of the file.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.htmlTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.valueColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.htmlTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * Built on first access and then reused, so both previews share one instance.
 */
val demoActiveRateCutterUiData by lazy {
    ActiveRateCutterUiData(
        title = "Offers you500 mins On-Net Bonus",
        mainText = "Applied",
        schedule = "1st May, 2024"
    )
}

/**
 * The button click is forwarded as is; with the default empty lambda, the button does nothing.
 */
@Composable
fun ActiveRateCutter(
    data: ActiveRateCutterUiData,
    ctaBtnText: String,
    modifier: Modifier = Modifier,
    onBuyAgainClick : () -> Unit = {},
) {
    // Card background colour resources for the light and the dark theme
    val lightBackground = colorResource(id = R.color.rate_cutter_card_light)
    // isDarkTheme() is read on each composition to choose between the dark resource and
    // lightBackground. The background is applied before the padding, so the 15dp rounded colour
    // covers the 16dp inset as well.
    Row(
        modifier = modifier
            .background(
                if (isDarkTheme()) colorResource(id = R.color.rate_cutter_card_dark)
                else lightBackground,
                shape = RoundedCornerShape(15.dp),
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f means the column is measured after the unweighted button and gets the leftover
        // width. A long title therefore wraps instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.title,
                style = MaterialTheme.typography.titleSmall,
                color = AccountDetailsBrandUi.titleColor()
            )
            Text(
                text = data.mainText,
                style = MaterialTheme.bodyTextStyle(),
                color = valueColor(),
            )
            // Only the schedule goes through HtmlText, so it may carry markup, while the title and
            // main text are shown as plain strings.
            HtmlText(
                text = data.schedule,
                style = MaterialTheme.typography.htmlTextStyle(),
                color = htmlTextColor(),
            )

        }
        // The 16dp start padding keeps a gap between the text column and the button.
        AccountDetailsCta(
            text = ctaBtnText,
            onClick = onBuyAgainClick,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

/**
 * Renders the card with the demo data and a fixed "Buy Again" label.
 */
@Preview
@Composable
private fun ActiveRateCutterPrev() {
    PreviewBox {
        ActiveRateCutter(
            data = demoActiveRateCutterUiData,
            ctaBtnText = "Buy Again"
        )
    }
}

/**
 * Uses the same data and label as the preview above.
 */
@Preview
@Composable
private fun ActiveRateCutterPostpaidPrev() {
    PreviewBox {
        ActiveRateCutter(
            data = demoActiveRateCutterUiData,
            ctaBtnText = "Buy Again"
        )
    }
}
