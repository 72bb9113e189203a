/*
 * Renders one pack entry as a card row: a left column with title and subtitle that takes the
 * leftover width, and a right column with trailing title and subtitle sized to its text, followed
 * by optional caller content. All four strings come from a PackItemUiData, and a lazily built
 * sample instance feeds the preview.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.theme.subtitleStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle

/**
 * Sample pack built on first access and reused afterwards; only the preview below reads it here.
 */
val demoItemUiData by lazy {
    PackItemUiData(
        title = "150 Min + 3GB (35 days)",
        trailingTitle = "৳35",
        subtitle = "On-Net 21 MIN, Any 14 MIN",
        trailingSubtitle = "Valid till: 01.07.2025 4PM",
    )
}

/**
 * bottomRowContent lets callers append extra UI; the default lambda adds nothing.
 */
@Composable
fun DataPackItem(
    data: PackItemUiData,
    modifier: Modifier = Modifier,
    bottomRowContent: @Composable () -> Unit = {},
) {
    InnerCard(modifier) {
        // The 16dp spacing keeps the columns apart, and vertical centering lines them up when
        // their heights differ.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column whatever width the trailing column leaves, so a long
            // title is ellipsized instead of crowding out the price.
            Column(
                Modifier.weight(1f), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = data.title,
                    style = MaterialTheme.typography.titleMedium,
                    color = primaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = data.subtitle,
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.subtitleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Without a weight this column measures to its widest text before the left column
            // takes the rest.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = data.trailingTitle,
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.titleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // End alignment keeps this line flush right when it is narrower than the trailing
                // title.
                Text(
                    text = data.trailingSubtitle,
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.subtitleStyle,
                    maxLines = 1,
                    textAlign = TextAlign.End,

                )
            }
        }
        // Emitted inside InnerCard after the Row, so caller content follows the text columns.
        bottomRowContent()
    }
}

@Preview
@Composable
private fun DataPackItemPrev(
    pad: Boolean = true,
) {
    // pad is passed through to PreviewBox; the preview uses its default of true.
    PreviewBox(pad) {
        DataPackItem(
            data = demoItemUiData
        )
    }
}
