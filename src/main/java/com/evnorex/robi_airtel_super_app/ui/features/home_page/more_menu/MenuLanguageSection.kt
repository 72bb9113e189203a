/*
 * Lays out the More menu's language row: a label on the left and a LanguageSwitch on the right,
 * pushed apart with SpaceBetween and centred vertically. The switch's tap handler comes from
 * languageSelectionHandler, which gets the value of currentAnalyticsManager() together with the
 * caller's onLanguageSwitch callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.LanguageSwitch
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

@Composable
fun MenuLanguageSection(
    modifier: Modifier,
    onLanguageSwitch: () -> Unit
) {
    // Resolved in composable scope and passed into languageSelectionHandler below, not looked up
    // inside the switch.
    val manager = currentAnalyticsManager()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.language_switch),
            style = MaterialTheme.typography.textMd
        )

        // Fixed at 40dp by 208dp, inside a row that both callers make 48dp tall. Primary and
        // border colors both use disabledColor(), while secondary is Color.Unspecified.
        LanguageSwitch(
            modifier = Modifier.height(40.dp).width(208.dp),
            primaryColor = disabledColor(),
            secondaryColor = Color.Unspecified,
            borderColor = disabledColor(),
            onSwitch = languageSelectionHandler(manager, onLanguageSwitch)
        )
    }
}

