/*
 * Draws a full-width bottom bar that puts a price label at the start and a fixed-size "get" button
 * at the end, both vertically centred. The caller passes in price text that is already formatted
 * and a click handler that may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textLgSemiBold

@Composable
internal fun BottomSectionContent(priceText: String, onClick: (() -> Unit)?) {
    // SpaceBetween pushes the price group and the button to opposite edges. Horizontal padding is
    // uneven, 33dp at the start and 21dp at the end, plus 25dp above and below.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 33.dp, end = 21.dp)
                .padding(vertical = 25.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // spacedBy(8.dp) only adds space between children, so it has no effect while the price
        // text is the only child.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = priceText,
                style = MaterialTheme.typography.textLgSemiBold,
                color = hintColor(),
            )
        }
        // onClick goes to PrimaryCta unchanged, so PrimaryCta decides what a null handler does.
        // The button is always 179dp by 48dp.
        PrimaryCta(
            onClick = onClick,
            text = stringResource(id = R.string.button_get),
            modifier =
                Modifier
                    .width(179.dp)
                    .height(48.dp),
        )
    }
}
