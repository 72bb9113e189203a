/*
 * Draws a full-width, pill-shaped clickable card that holds a tinted icon followed by a text
 * label, both taken from resource ids. The card passes every tap to onAction. AccountIcon and
 * AccountActionTitle each draw one half of the row, and theme color helpers supply all the colors.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
fun AccountAddDeleteComponent(
    iconResId: Int,
    titleRes: Int,
    onAction: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onAction() },
        shape = RoundedCornerShape(45.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(
                outlineColor(),
                iconColor()
            )
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AccountIcon(iconResId)
            // Leaves a fixed 16dp gap between the 20dp icon and the label.
            Spacer(modifier = Modifier.width(16.dp))
            AccountActionTitle(titleRes)
        }
    }
}

/**
 * Draws the icon at 20dp, clipped to a circle and tinted with disabledColor, so a multi-colored
 * drawable shows as one color. Its contentDescription is null because the label beside it carries
 * the meaning.
 */
@Composable
fun AccountIcon(iconResId: Int) {
    Image(
        painter = painterResource(iconResId),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(disabledColor())
    )
}

/**
 * Resolves titleRes with stringResource, which throws if the id is not a valid string resource.
 * The text is colored with hintColor and styled with the theme's label style.
 */
@Composable
fun AccountActionTitle(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        color = hintColor(),
        style = MaterialTheme.labelTextStyle()
    )
}
