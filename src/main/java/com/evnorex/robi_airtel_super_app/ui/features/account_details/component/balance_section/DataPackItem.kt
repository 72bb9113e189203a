/*
 * Draws one data pack as a card: title and validity on the left, used amount and limit on the
 * right, then any caller content, then a carry-forward expiry card when the pack has carry-forward
 * data. All text comes straight from PackItemUiData, and the composable keeps no state of its own.
 * The same carryForwardData value sets both the outline width and whether the expiry card appears,
 * so the two change together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.common.base.itemTitleStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardExpiryCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * Caller content goes inside the padded column under the figures row, so it shares the 16 dp
 * inset; the default empty lambda adds nothing.
 */
@Composable
fun DataPackItem(
    data: PackItemUiData,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // RoundedCornerShape(12) takes a percent, so the outline's corners scale with the card's size.
    InnerCard(
        modifier = modifier.border(
            // Outline only when there is carry-forward data
            if (data.carryForwardData != null) 1.dp else 0.dp,
            outlineColor(),
            RoundedCornerShape(12)
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this column whatever width the right column leaves, so a long
                // title ellipsizes rather than pushing used and limit off the card.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = data.title,
                        color = hintColor(),
                        style = MaterialTheme.itemTitleStyle(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = data.validity,
                        color = rowColor(),
                        style = MaterialTheme.typography.textXs,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // Sized to its widest text; End alignment lines used and limit up on the right
                // edge.
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = data.used,
                        color = hintColor(),
                        style = MaterialTheme.typography.textMdBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Unlike the other three texts, the limit sets no overflow, so a limit that is
                    // too long is clipped without an ellipsis.
                    Text(
                        text = data.limit,
                        color = rowColor(),
                        style = MaterialTheme.typography.textXs,
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }
            content()
        }
        // Placed after the padded column, so the expiry card spans the card's full width without
        // the 16 dp padding.
        data.carryForwardData?.let {
            CarryForwardExpiryCard(
                it,
                data,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Computes the provider result once, on first access; the cast throws ClassCastException if that
 * result is not a PackItemUiData.
 */
private val lazyPlaceholder = lazy { AccountDetailsPreviewProvider(7).invoke() as PackItemUiData }
