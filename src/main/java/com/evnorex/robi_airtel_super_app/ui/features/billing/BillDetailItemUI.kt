/*
 * Draws one bill line as a full-width row. The row holds an optional 16dp icon, then the title in
 * the hint colour, then the amount pushed to the row's end. BillDetailsCardComponent calls it once
 * for each entry of a bill's details.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDetail
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun BillDetailItem(billDetail: BillDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon draws nothing, but the spacer below is still added, so titles in rows
        // without an icon start 15dp in from the row padding.
        billDetail.icon?.let { icon ->
            ToComposable(
                images = icon,
                modifier = Modifier
                    .size(16.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(Modifier.width(15.dp))
        Text(
            billDetail.titleText ?: "",
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )
        // The weighted spacer takes all the width left over, so the amount sits flush at the end
        // of the row whatever the title length.
        Spacer(Modifier.weight(1f))
        // A null amount shows as empty text, like a null title above, so the row still lays out
        // with its icon and title.
        HtmlText(
            billDetail.amountText ?: "",
            color = Color.Unspecified,
            style = MaterialTheme.typography.textSmMedium
        )
    }
}
