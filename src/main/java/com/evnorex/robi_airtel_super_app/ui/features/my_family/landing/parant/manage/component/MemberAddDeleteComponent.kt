/*
 * Draws the tappable icon-and-label rows used for the add and remove member actions. ActionButton
 * lays out ActionIcon and ActionLabel side by side, and it takes the icon and label as drawable
 * and string resource ids rather than loaded resources.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun ActionIcon(icon: Int) {
    // contentDescription is null, so accessibility services announce only the label text beside
    // the icon.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun ActionLabel(label: Int) {
    Text(
        text = stringResource(label),
        color = hintColor(),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun ActionButton(
    icon: Int,
    label: Int,
    onAction: () -> Unit
) {
    // debouncedClickable comes after padding in the chain, so it wraps the area inside the 10dp
    // horizontal and 14dp vertical padding rather than the full row bounds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 14.dp)
            .debouncedClickable { onAction() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ActionIcon(icon)
        // There is a fixed 16dp gap between the 18dp icon and the label.
        Spacer(Modifier.width(16.dp))
        ActionLabel(label)
    }
}
