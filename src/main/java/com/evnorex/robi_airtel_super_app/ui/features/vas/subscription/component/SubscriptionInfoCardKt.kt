/*
 * Renders a rounded card that summarises a subscription. The top holds a header built from the
 * service name, description and images. Below it come up to two label/value rows for subscription
 * date and amount, and each row appears only when its value is non-null. InfoRow places a label at
 * the start and a value at the end. The highlighted flag changes only the value's text style. The
 * card has no elevation unless the caller passes one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.common.base.rowLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

/**
 * The caller's modifier is extended with fillMaxWidth and wrapContentHeight, so the card always
 * takes the full width it is offered. The highlighted flag is passed unchanged to both rows.
 */
@Composable
fun SubscriptionInfoCard(
    modifier: Modifier,
    vaas: String,
    vaasDescription: String,
    images: Images?,
    value: String?,
    secondaryValue: String?,
    highlighted: Boolean,
    elevation: Dp = 0.dp,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    )
    {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Images may be null and is passed through as-is.
            vaasInfoWithImage(vaas, vaasDescription, images)
            // This 16dp gap is drawn even when both value and secondaryValue are null, leaving
            // space under the header.
            Spacer(Modifier.height(16.dp))

            // run makes the non-null value available as this. When value is null the whole date
            // row is skipped.
            value?.run {
                InfoRow(
                    title = stringResource(R.string.subscription_date),
                    value = this,
                    highlighted = highlighted
                )
            }

            // The 14dp spacer sits inside run, so it appears only with the amount row. If value is
            // null but secondaryValue is set, the amount row follows the 16dp header gap directly.
            secondaryValue?.run {
                Spacer(Modifier.height(14.dp))
                InfoRow(
                    title = stringResource(R.string.amount_text),
                    value = this,
                    highlighted = highlighted
                )
            }
        }
    }
}


/**
 * Draws one label/value line. The label uses the row colour and label style, and the value uses
 * the hint colour.
 */
@Composable
fun InfoRow(title: String, value: String, highlighted: Boolean) {
    // SpaceBetween pushes the label to the start and the value to the end. Top alignment keeps the
    // label level with the first line of a two-line value.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = rowColor(),
            style = MaterialTheme.rowLabelStyle()
        )
        // Guarantees at least 20dp between label and value when the value text is long.
        Spacer(Modifier.width(20.dp))
        // The value is capped at two lines. A highlighted row uses textSmLight, otherwise
        // textSmMedium.
        Text(
            text = value,
            color = hintColor(),
            style = if (highlighted)
                MaterialTheme.typography.textSmLight
            else
                MaterialTheme.typography.textSmMedium,
            maxLines = 2,
        )
    }
}
