/*
 * Shows an offer's terms as a heading over a rounded card with one bullet row per string, in list
 * order, plus a card of the same shape for while the terms load. An empty list still draws the
 * heading and an empty card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/** The offer's terms and conditions: a titled card with one bulleted line per term. */
@Composable
fun TncSection(tnc: ImmutableList<String>, modifier: Modifier = Modifier) {
    // The 12dp spacing separates the heading from the card; the rows inside the card get their own
    // 8dp spacing.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = stringResource(R.string.terms_and_conditions),
            color = hintColor(),
            style = MaterialTheme.typography.textMdBold
        )
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows follow the list's order. Each term is its own Row, so a long term wraps in
                // the width left beside its bullet, not under the bullet.
                tnc.value.forEach { term ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(text = "\u2022", color = rowColor(), style = MaterialTheme.typography.textSm)
                        Text(text = term, color = rowColor(), style = MaterialTheme.typography.textSm)
                    }
                }
            }
        }
    }
}

/** The terms card while the details load: five shimmer bullet rows. */
@Composable
fun TncSectionShimmer(modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        // The card's ColumnScope is handed to the shared singleton lambda, so the placeholder rows
        // stack inside the same card shape that the loaded section uses.
        ComposableSingletonsTncSection.lambda1(this)
    }
}
