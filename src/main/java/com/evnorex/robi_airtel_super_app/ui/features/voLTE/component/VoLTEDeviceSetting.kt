/*
 * Draws a tappable rounded card for the call settings entry, with a phone icon and label at the
 * start and a status icon, status text and chevron at the end. The selected flag is the only input
 * state and picks both the status icon tint and the status text. onClick goes to the Surface, so a
 * tap anywhere on the card triggers it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun VoLTEDeviceSetting(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Colours and painters are resolved up front inside the composable. Despite its name,
    // borderColor is used only as the status text colour, not for any border.
    val bg = outlineColor()
    val titleColor = hintColor()
    val borderColor = rowColor()
    // These two colour resources supply the status icon tint, one for each value of selected.
    val statusNotSelected = colorResource(R.color.volte_status_not_selected)
    val statusSelected = colorResource(R.color.volte_status_selected)

    val phoneIcon = painterResource(id = R.drawable.phone)

    val icon = painterResource(id = R.drawable.volte_position_selection)


    // fillMaxSize on the caller's modifier makes the card take all the space its parent allows, so
    // the size comes from the parent's constraints.
    Surface(
        onClick         = onClick,
        modifier        = modifier.fillMaxSize(),
        shape           = RoundedCornerShape(16.dp),
        color           = bg,
    ) {
        // SpaceBetween pushes the label group to the start and the status group to the end. The 12
        // dp and 20 dp padding sits inside the card's background.
        Row(
            verticalAlignment   = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier            = Modifier.padding(horizontal = 12.dp, vertical = 20.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                // None of the icons has a contentDescription, so screen readers announce only the
                // text.
                Icon(
                    painter = phoneIcon,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The label style comes from ThemeTextRoles.ctaLabelStyle, which is given
                // MaterialTheme and the current composer directly.
                Text(
                    text = stringResource(R.string.call_settings),
                    color = titleColor,
                    style = ThemeTextRoles.ctaLabelStyle(MaterialTheme, currentComposer),
                )
            }

            // trailing – status dot, label and chevron
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint follows selected: true uses volte_status_selected and false uses
                // volte_status_not_selected.
                Icon(
                    painter             = icon,
                    contentDescription  = null,
                    tint = if (selected) statusSelected else statusNotSelected,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // When selected is true this shows volte_not_attached_settings_title; otherwise it
                // shows volte_not_attached_not_settings_title.
                Text(
                    text = if (selected) stringResource(R.string.volte_not_attached_settings_title) else stringResource(R.string.volte_not_attached_not_settings_title),
                    color                 = borderColor,
                    style = MaterialTheme.typography.textXs,

                )
                Spacer(modifier = Modifier.width(13.dp))
                // The chevron is always drawn in the disabled colour, whatever selected is. Its 4
                // dp end padding keeps it off the card's edge.
                Icon(
                    painter             = painterResource(id = R.drawable.more_icon),
                    contentDescription  = null,
                    modifier            = Modifier.padding(end = 4.dp),
                    tint = disabledColor()
                )
            }
        }
    }
}
