/*
 * Wraps the caller's content in a Column drawn on a 16dp rounded background, whose color is picked
 * by the dark-theme check.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun InnerCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes before background, so any padding it adds sits outside the
    // coloured shape.
    Column(
        modifier = modifier
            .background(
                color = if (isDarkTheme()) ConfigColor.DARK_INNER_CARD_BG.color
                else ConfigColor.INNER_CARD_BG.color,
                shape = RoundedCornerShape(16.dp)
            ),
        content = content
    )
}
