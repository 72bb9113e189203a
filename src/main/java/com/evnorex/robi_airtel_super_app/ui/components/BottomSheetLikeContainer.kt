/*
 * Wraps caller content in a card shaped like a bottom sheet: only the top two corners are rounded,
 * the background comes from the theme's secondaryColor(), and the shadow depth follows the
 * elevation argument. An inner full-width box carries the bottom inset padding, so content stays
 * clear of the system navigation bar.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor

@Composable
fun BottomSheetLikeContainer(
    modifier: Modifier = Modifier,
    elevation: Dp = 10.dp,
    cornerRadius: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    // Only the bottom side of the navigation-bar inset is kept, so this padding adds no top or
    // side space, and it is zero when the bottom inset is zero.
    val padding =
        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues()
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        colors = CardDefaults.cardColors(containerColor = secondaryColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
        ) {
            content()
        }
    }
}
