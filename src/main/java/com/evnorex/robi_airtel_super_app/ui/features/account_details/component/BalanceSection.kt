/*
 * Provides a rounded, balance-coloured card that stacks a header slot, a fixed-height gap and a
 * body slot in a column. Callers fill both slots; each defaults to empty content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.balanceColor
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox

@Composable
fun BalanceSection(
    modifier: Modifier = Modifier,
    headerBodyGap : Dp = 16.dp,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 14.dp
    ),
    header: @Composable () -> Unit = {},
    body: @Composable () -> Unit = {}
) {

        // The background is drawn before the padding, so contentPadding insets the slots inside
        // the coloured rounded shape.
        Column(
            modifier = modifier
                .background(
                    color = balanceColor(),
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(contentPadding)
        ) {
            header()
            // The spacer is always added, even when a slot is empty. With all defaults the card is
            // 14 + 16 + 14 = 44dp tall.
            Spacer(modifier = Modifier.height(headerBodyGap))
            body()
        }
}

@Preview
@Composable
private fun AccountBalanceComposablePrev(padding: Boolean = false) {
    // The padding flag is passed to PreviewBox, and the section is shown with both slots empty.
    PreviewBox(padding) {
        BalanceSection()
    }
}
