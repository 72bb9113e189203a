/*
 * Lays out a card-like column with a header slot, a fixed gap, then a content slot, drawn on an
 * iconColor() background with 15 dp rounded corners.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor

@Composable
fun BalanceSection(
    modifier: Modifier,
    spacing: Dp = 16.dp,
    contentPadding: PaddingValues,
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The background is applied before the padding, so the colour fills the whole rounded area and
    // contentPadding only insets the header and content.
    Column(
        modifier = modifier
            .background(
                color = iconColor(), shape = RoundedCornerShape(15.dp)
            )
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top
    ) {
        header()
        // The gap is added even when the header is the default empty lambda, so content then
        // starts spacing below the top padding, 16 dp by default.
        Spacer(modifier = Modifier.height(spacing))
        content()
    }
}
