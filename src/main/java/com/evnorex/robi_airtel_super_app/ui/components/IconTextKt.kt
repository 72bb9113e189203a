/*
 * Lays out a row of text with an optional icon before or after it. IconText picks the text colour
 * and icon tint from enabled, then hands the drawing to TintedIcon. TintedIcon draws a drawable
 * resource at a square dp size through an optional tint filter. Clicks are wired only to the icon,
 * not to the text or the row.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * size is a raw dp number: IconText passes iconSize.value, so the default 14.dp arrives as 14f and
 * is drawn as 14.dp again.
 */
@Composable
fun TintedIcon(
    modifier: Modifier,
    iconRes: Int,
    contentDescription: String?,
    tinted: Boolean,
    color: Color?,
    colorValue: Color,
    size: Float
) {
    // Enabled icons take the given color if there is one; disabled icons take the fallback color.
    val colorFilter =
        if (tinted && color != null) ColorFilter.tint(color)
        else if (!tinted) ColorFilter.tint(colorValue)
        else null
    // When tinted is true and color is null, colorFilter is null, so the drawable keeps its own
    // colours.
    Image(
        modifier = modifier.size(size.dp),
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        alignment = Alignment.Center,
        colorFilter = colorFilter
    )
}

/**
 * onClick is reachable only through the icon, so with iconRes null nothing in the row can call it.
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int = 1,
    softWrap: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    iconRes: Int? = null,
    iconTint: Color? = null,
    disabledColor: Color = textColor.copy(alpha = 0.5f),
    iconSize: Dp = 14.dp,
    position: ImagePosition = ImagePosition.PREFIX,
    label: String? = null,
    iconSpacing: Dp = 10.dp,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Disabled text takes disabledColor, which defaults to textColor at half alpha.
    val textColorObj = if (enabled) textColor else disabledColor

    // spacedBy puts iconSpacing only between children that are present, so with no icon the text
    // has no gap beside it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(iconSpacing, Alignment.Start),
        verticalAlignment = verticalAlignment
    ) {
        // With no iconRes no icon is drawn on either side.
        if (position == ImagePosition.PREFIX && iconRes != null) {
            TintedIcon(
                modifier = Modifier.debouncedClickable {
                    // enabled is checked when the click happens; the click modifier stays on the
                    // icon even while disabled.
                    if (enabled) onClick()
                },
                iconRes = iconRes,
                contentDescription = label,
                tinted = enabled,
                color = iconTint,
                colorValue = disabledColor,
                size = iconSize.value
            )
        }
        // With the default maxLines of 1 and Ellipsis overflow, long text is cut with an ellipsis
        // instead of growing the row.
        Text(
            text = text,
            color = textColorObj,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
        // Same icon setup as the prefix branch, but placed after the text.
        if (position == ImagePosition.POSTFIX && iconRes != null) {
            TintedIcon(
                modifier = Modifier.debouncedClickable {
                    if (enabled) onClick()
                },
                iconRes = iconRes,
                contentDescription = label,
                tinted = enabled,
                color = iconTint,
                colorValue = disabledColor,
                size = iconSize.value
            )
        }
    }
}
