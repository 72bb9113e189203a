/*
 * Draws an error message in a horizontal row, optionally preceded by the error_fill drawable, with
 * both icon and text in the error colour. EmailTextField uses it for non-blank errorText, and the
 * defaults give the icon plus the textXs typography style.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun ErrorText(
    errorMessage: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    style: TextStyle = MaterialTheme.typography.textXs
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showIcon false only the text remains, and the 8.dp spacing has nothing to separate.
        if(showIcon) Icon(
            painter = painterResource(id = R.drawable.error_fill),
            contentDescription = null,
            tint = colorResource(id = R.color.error_color)
        )

        // The explicit color takes precedence over any colour in style, so a custom style changes
        // only typography, never the red tint.
        Text(
            text = errorMessage,
            color = colorResource(id = R.color.error_color),
            style = style
        )
    }
}
