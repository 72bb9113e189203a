/*
 * Draws a horizontal card that shows a circular badge with a tinted airplane icon beside a label
 * that takes up the rest of the row. The caller's modifier first gets the gradient background from
 * HomeContextualMenu, and then 12dp of inner padding is added. The icon tint is one of two color
 * resources, picked by the result of isDarkTheme().
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.latch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance.HomeContextualMenu
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun RoamingActivationContextualCard(
    modifier: Modifier = Modifier,
) {
    // Modifiers apply in order, so the gradient covers the full outer bounds while the 12dp
    // padding only pushes the children inward. Swapping the order would leave an unpainted 12dp
    // margin.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = with(HomeContextualMenu) { modifier.gradientBackground() }
            .padding(12.dp),
    ) {
        Surface(
            modifier = Modifier
                .size(50.dp),
            shape = CircleShape,
        ) {
            // Choosing the tint in this composable, rather than hardcoding one color, means a
            // change in the isDarkTheme() result recomposes the icon with the other shade.
            val circleColor = if (isDarkTheme()) {
                colorResource(R.color.silverShade100)
            } else {
                colorResource(R.color.silverShade22)
            }
            // The 24dp icon plus 13dp padding on each side gives 24 + 2 × 13 = 50, which exactly
            // fills the 50dp circular Surface. The null contentDescription makes accessibility
            // services skip the icon and rely on the label instead.
            Image(
                painter = painterResource(id = R.drawable.ic_airplane),
                contentDescription = null,
                modifier = Modifier
                    .padding(all = 13.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = circleColor,
                ),
            )
        }
        // weight(1f) gives the text all the width left after the 50dp badge and the 16dp gap, so a
        // long label wraps inside the row.
        Text(
            text = stringResource(R.string.roaming_activation_contextual_card_label),
            modifier = Modifier
                .weight(1f),
            color = rowColor(),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
