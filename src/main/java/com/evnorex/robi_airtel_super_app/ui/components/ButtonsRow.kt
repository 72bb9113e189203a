/*
 * Lays out a horizontal row of action buttons from a list of Button records, drawing Secondary
 * entries as text-only CTAs and Primary entries as PrimaryCta. Each button passes its own Button
 * back through the matching callback. A null or empty list yields an empty row.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

@Composable
fun ButtonsRow(
    list: List<Button>?,
    onSecondaryButtonClicked: (Button) -> Unit,
    onPrimaryButtonClicked: (Button) -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every drawn button uses weight(1f), so drawn buttons split the row width equally: two
        // buttons get half each, three get a third each.
        list?.forEach {
            // Types other than Secondary and Primary reach the else branch and draw nothing, so
            // they take no share of the width.
            when (it.type) {
                ButtonType.Secondary -> {
                    // A null label shows as empty text, and the one-line ellipsized text keeps a
                    // long label from making the row taller.
                    TextCta(
                        modifier = Modifier.weight(1f),
                        onClick = { onSecondaryButtonClicked(it) },
                        content = {
                            Text(
                                text = it.label.orEmpty(),
                                color = rowColor(),
                                style = MaterialTheme.headlineTextStyle(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    )
                }

                ButtonType.Primary -> {
                    PrimaryCta(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onPrimaryButtonClicked(it)
                        },
                        text = it.label.orEmpty()
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }
}
