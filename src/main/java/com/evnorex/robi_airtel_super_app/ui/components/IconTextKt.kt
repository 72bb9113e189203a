package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * When tinted is true but color is null, no filter is applied and the drawable keeps its own
 * colors.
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
    Image(
        modifier = modifier.size(size.dp),
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        alignment = Alignment.Center,
        colorFilter = colorFilter
    )
}

@Composable
fun IconText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    maxLines: Int = 1,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    iconColor: Color = textColor.copy(alpha = 0.5f),
    badgeCount: Int?,
    badgeColor: Color?,
    badgeSize: Float = 14f,
    position: ImagePosition,
    label: String? = null,
    spacing: Float = 10f,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Disabled text takes iconColor, which defaults to textColor at half alpha.
    val textColorObj = if (enabled) textColor else iconColor

    // spacedBy puts the gap only between children, so text with no icon gets no leading or
    // trailing space.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp, Alignment.Start),
        verticalAlignment = verticalAlignment
    ) {
        // badgeCount is passed as the drawable resource id. When it is null, no icon is drawn on
        // either side.
        if (position == ImagePosition.PREFIX && badgeCount != null) {
            TintedIcon(
                modifier = Modifier.debouncedClickable {
                    onClick()
                },
                iconRes = badgeCount,
                contentDescription = label,
                tinted = enabled,
                color = badgeColor,
                colorValue = iconColor,
                size = badgeSize
            )
        }
        // Text past maxLines, which defaults to 1, is cut with an ellipsis.
        Text(
            text = text,
            color = textColorObj,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
        if (position == ImagePosition.POSTFIX && badgeCount != null) {
            TintedIcon(
                modifier = Modifier.debouncedClickable {
                    onClick()
                },
                iconRes = badgeCount,
                contentDescription = label,
                tinted = enabled,
                color = badgeColor,
                colorValue = iconColor,
                size = badgeSize
            )
        }
    }
}
