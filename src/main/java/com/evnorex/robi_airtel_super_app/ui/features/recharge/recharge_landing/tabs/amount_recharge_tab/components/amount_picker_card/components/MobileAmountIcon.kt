/*
 * Draws the ic_surround_php drawable at 12 dp, tinted with the theme's hint color. Its empty
 * content description gives it no spoken label, so it serves as decoration beside an amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun MobileAmountIcon() {
    Image(
        painter = painterResource(R.drawable.ic_surround_php),
        contentDescription = "",
        modifier = Modifier.size(12.dp),
        colorFilter = ColorFilter.tint(hintColor()),
    )
}
