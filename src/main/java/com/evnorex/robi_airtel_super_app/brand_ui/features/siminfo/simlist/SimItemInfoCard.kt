/*
 * Wraps caller content in a Material 3 Card with 8dp rounded corners, the theme's outline colour
 * as fill, and no elevation. The content runs in the card's ColumnScope, so its children stack
 * vertically.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

@Composable
fun SimItemInfoCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        content()
    }
}
