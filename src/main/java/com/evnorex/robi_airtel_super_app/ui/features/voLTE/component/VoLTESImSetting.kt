/*
 * Draws a tappable settings card with a SIM icon, a label and a CustomSwitch. The card holds no
 * state of its own: checked comes in and every change goes out through onCheckedChange. The caller
 * must store the new value and pass it back before the switch moves. Both the card and the switch
 * report through that same callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.bodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch

@Composable
fun VoLTESimSetting(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
){
    // With checked = false, a tap anywhere on the card sends true. The screen shows no change
    // until the caller recomposes this card with the new value.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        // tapping the card toggles the switch
        onClick = { onCheckedChange(!checked) },
        shape = RoundedCornerShape(16.dp),
        color = outlineColor()
    ) {
        // SpaceBetween pushes the icon-and-label group to the start edge and the switch to the end
        // edge.
        Row(
            Modifier
                .padding(horizontal = 12.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bottom alignment lines the icon and the label up on their bottom edges instead of
            // their centres.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // A null description makes accessibility services skip the icon; the label beside
                // it names the card.
                Icon(
                    painter = painterResource(R.drawable.ic_sim_flash),
                    contentDescription = null
                )
                // A fixed 10 dp gap between the icon and the label.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                )
                Text(
                    text = stringResource(R.string.sim_settings),
                    color = hintColor(),
                    style = bodyStyle(MaterialTheme)
                )
            }

            // The caller's callback is passed on unchanged, so the value the switch reports
            // reaches the caller directly, without the card's negation.
            CustomSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }
}
