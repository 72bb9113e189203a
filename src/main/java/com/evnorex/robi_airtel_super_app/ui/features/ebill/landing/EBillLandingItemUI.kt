/*
 * Draws one e-bill landing entry as a flat, bordered, full-width card. An optional icon sits to
 * the left of the title and summary. A tap on the card goes through debouncedClickable and calls
 * the supplied callback with this card's own item. All colours come from the theme helpers, and
 * the border colour is chosen by pickByTheme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun EBillLandingItemUI(
    landingItem: EBillLandingItem,
    onItemClick: (EBillLandingItem) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .debouncedClickable { onItemClick(landingItem) },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, pickByTheme(dividerColor(), outlineColor())),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null image skips the icon, but the 10 dp spacer below is still drawn. As a result,
            // the text stays indented by 10 dp even when there is no icon.
            landingItem.image?.let {
                it.ToComposable(
                    modifier = Modifier.size(22.dp),
                    placeholder = R.drawable.ic_placeholder,
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title or summary is shown as empty text instead of being removed. The
                // Text elements and the 2 dp gap between them remain in the column either way.
                Text(
                    text = landingItem.title ?: "",
                    color = hintColor(),
                    style = MaterialTheme.titleTextStyle()
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = landingItem.summary ?: "",
                    color = rowColor(),
                    style = MaterialTheme.typography.textXs,
                )
            }
        }
    }
}
