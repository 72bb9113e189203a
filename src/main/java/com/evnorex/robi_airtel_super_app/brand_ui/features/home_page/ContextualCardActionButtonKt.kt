/*
 * Draws a pill-shaped outlined button whose label is painted with a red-to-purple gradient. The
 * border gradient and the container colour follow the current theme through pickByTheme and
 * isDarkTheme. The label gradient is the same in both themes. The caller supplies only the text
 * and the click handler.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
fun ContextualCardActionButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: () -> Unit
) {
    // In light theme both stops are the same pink, so the border shows as one flat colour; in dark
    // theme it runs from red to purple.
    val primaryGradient = Brush.linearGradient(
        colorStops = arrayOf(
            0f to pickByTheme(Color(0xFFFFC1CA), Color(0xFFE93939)),
            100f to pickByTheme(Color(0xFFFFC1CA), Color(0xFF8036E7))
        )
    )

    // The empty content padding leaves the label's own 30dp by 8dp padding to set the button's
    // size.
    OutlinedButton(
        modifier = modifier
            .clip(CircleShape),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (isDarkTheme()) Color.White
            else colorResource(R.color.surface)
        ),
        border = BorderStroke(1.dp, primaryGradient),
        contentPadding = PaddingValues(),
        onClick = { onClick() }
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 8.dp),
            text = buttonText,
            style = MaterialTheme.typography.labelLarge.copy(
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0f to Color(0xFFE93939),
                        100f to Color(0xFF8036E7)
                    )
                )
            )
        )
    }
}
