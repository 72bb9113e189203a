/*
 * Renders a label in labelLarge type with a fixed red-to-purple gradient brush and 30dp by 8dp
 * padding, the same styling as the label of ContextualCardActionButton.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.auto_pay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Label content of the auto pay set-up outlined button
@Composable
internal fun RowScope.SetUpButtonText(
    text: String
) {
    // The RowScope receiver means this can only be called inside a Row's content, such as a
    // button's content lambda. The label's padding, not the button, sets its spacing.
    Text(
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 8.dp),
        text = text,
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
