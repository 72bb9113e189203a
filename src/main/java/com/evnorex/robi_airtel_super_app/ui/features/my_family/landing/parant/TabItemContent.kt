/*
 * Lays out one tab's label as a 16 dp icon and body-medium text in a row, 12 dp apart, with 12 dp
 * of vertical padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class TabItemContent(
    private val iconRes: Int,
    private val label: String
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Vertical centring keeps the 16 dp icon level with the text line, whatever the text's
        // height.
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // iconRes must be a valid drawable id for painterResource to load. The null
            // contentDescription leaves the Text label as the only description that is read aloud.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
            )

            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
