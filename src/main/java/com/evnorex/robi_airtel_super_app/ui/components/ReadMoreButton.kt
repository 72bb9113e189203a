/*
 * Draws a text label followed by a right-arrow icon in a row, spaced 6dp apart and vertically
 * centred. Both take the same colour, and the text uses the theme's body text style.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R

@Composable
fun ReadMoreButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.bodyTextStyle()
        )
        // The tint recolours the drawable with the label's colour. The icon's accessibility
        // description comes from the go string resource, independent of the displayed text.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.go),
            tint = color
        )
    }
}
