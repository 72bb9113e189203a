/*
 * Draws a padded row with a gift icon and a referral success message, giving both the same fixed
 * color and styling the text through ThemeTextRoles.detailValueStyle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R

/**
 * The row gets 12 dp of horizontal and 8 dp of vertical padding, and spacedBy puts 12 dp only
 * between the icon and the text, not at the edges; Alignment.Top keeps the icon level with the
 * first line when the message wraps.
 */
private val iconTextRowInstance: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text alone
        // carries the message.
        Icon(painter = painterResource(id = R.drawable.gift_icon), contentDescription = null, tint = Color(0xFF17B26A))
        // The color literal matches the icon tint above, so changing one without the other splits
        // the row's color.
        Text(
            text = stringResource(R.string.got_n_referral_s_successfully),
            color = Color(0xFF17B26A),
            // text style taken from the current theme
            style = ThemeTextRoles.detailValueStyle(MaterialTheme, currentComposer)
        )
    }
}
