/*
 * Draws a rounded help chip whose icon is always shown and whose help_center label animates in and
 * out with expanded. Fill and content colors depend on the theme: light mode gives a gray_100 fill
 * with black content, and dark mode gives a primary_500 fill with gray_100 content. The border is
 * gray_100 in both themes, so in light mode it matches the fill.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.help

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun HelpButton(
    modifier: Modifier,
    expanded: Boolean,
) {
    // Dark mode switches to the primary surface with light content.
    val lightColor = colorResource(R.color.gray_100)
    val activeColor =
        if (isDarkTheme()) colorResource(R.color.primary_500) else lightColor
    val lightContentColor = colorResource(R.color.black)
    val contentColor =
        if (isDarkTheme()) colorResource(R.color.gray_100) else lightContentColor
    // contentColor becomes the default Icon tint and Text color below, since neither sets its own
    // color.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = activeColor,
        contentColor = contentColor,
        border = BorderStroke(1.dp, colorResource(R.color.gray_100)),
    ) {
        Row(
            modifier =
                Modifier.Companion
                    .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_help),
                contentDescription = stringResource(R.string.help_icon),
            )

            // Inside a Row, AnimatedVisibility defaults to fading and expanding horizontally, so
            // the chip widens when expanded turns true and shrinks back when it turns false.
            AnimatedVisibility(
                visible = expanded,
            ) {
                Text(
                    text = stringResource(R.string.help_center),
                    style =
                        MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
