/*
 * Draws a distance string inside a thin rounded outline. The border and the text share one color
 * from rowColor(), so the outline and the label always match.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components


import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

@Composable
fun DistanceCard(
    modifier: Modifier = Modifier,
    distance: String,
) {
    // Kept in one local so the border and the text are drawn with the same color value.
    val primaryColor = rowColor()
    Box(
        modifier =
            modifier.border(
                width = 1.dp,
                color = primaryColor,
                shape = RoundedCornerShape(4.dp),
            ),
    ) {
        // The padding sits inside the bordered Box, leaving an 8dp gap between the outline and the
        // text on every side.
        Text(
            distance,
            modifier = Modifier.padding(8.dp),
            color = primaryColor,
            style = MaterialTheme.secondaryTextStyle(),
        )
    }
}
