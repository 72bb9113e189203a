/*
 * Draws one breakdown row: an optional 16 dp icon, the entry's type as plain text, and its bill
 * amount through HtmlText at the row's end. The row delegates each piece to a small composable
 * that fixes its own typography and theme colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.text
import com.evnorex.robi_airtel_super_app.brand_ui.theme.title
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.ui_utils.loadImage

@Composable
fun EBillDetailsItem(uiModel: EBillDetailsUiModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        uiModel.images?.let { EBillDetailsImage(it) }

        // This spacer stays even when images is null, so the type text starts 15 dp further in
        // whether or not an icon is shown.
        Spacer(modifier = Modifier.width(15.dp))

        // Type
        EBillDetailsText(uiModel.type)

        // The weighted spacer takes all leftover width and pushes the bill to the end. Because
        // nothing is left to distribute, the Center arrangement above has no visible effect.
        Spacer(modifier = Modifier.weight(1f))

        // The bill uses bodyMedium, one step smaller than the bodyLarge used for the type label.
        EBillDetailsHtmlText(uiModel.bill)


    }
}


@Composable
fun EBillDetailsImage(
    images: Images
) {
    // FillBounds stretches the image to the full 16 dp square regardless of its aspect ratio.
    images.loadImage(
        Modifier.size(16.dp),
        null,
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
fun EBillDetailsText(
    text: String
) {
    Text(
        text = text,
        color = title(),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Inside this function the parameter text is a String. The call text() therefore resolves to the
 * imported theme colour function, not to the parameter.
 */
@Composable
fun EBillDetailsHtmlText(
    text: String
) {
    HtmlText(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = text()
    )
}
