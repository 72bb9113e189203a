/*
 * Shows a rounded row with a dark mode label and a toggle switch. The switch is on only when
 * appTheme equals AppTheme.DARK; any other AppTheme value shows it off. Flipping the switch passes
 * the new boolean to onChangeDarkMode and changes nothing here, so the caller decides which theme
 * true or false maps to.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.ui.components.ToggleSwitch
import com.evnorex.robi_airtel_super_app.ui.theme.textLgLight

/**
 * State is held by the caller: the switch only shows a new position after the caller passes back
 * an updated appTheme.
 */
@Composable
fun DarkModeToggleSection(appTheme: AppTheme, onChangeDarkMode: (Boolean) -> Unit) {
    // Dark Mode Switch
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(outlineColor(), RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp start padding adds to the row's 16dp padding, setting the label in from the
        // switch side.
        Text(
            text = stringResource(R.string.dark_mode),
            modifier = Modifier.padding(start = 8.dp),
            color = hintColor(),
            style = MaterialTheme.typography.textLgLight
        )

        // The lambda passes on the switch's requested checked value as it is; the switch's enabled
        // state comes only from the appTheme comparison.
        ToggleSwitch(
            isEnabled = appTheme == AppTheme.DARK, onCheckedChange = { onChangeDarkMode(it) }
        )
    }
}
