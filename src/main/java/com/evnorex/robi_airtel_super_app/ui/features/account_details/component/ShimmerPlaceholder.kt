/*
 * Two composables draw shimmering placeholder boxes filled with a colour, by default the
 * border_color resource. ShimmerPlaceholder takes its size and shape entirely from the caller's
 * modifier and can hold content, while ShimmerBlock builds its own fixed-size box with separately
 * rounded corners.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier,
    color: Color = colorResource(id = R.color.border_color),
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The caller's modifiers are applied before rasaShimmer and the rectangular fill, so any size
    // or padding passed in shapes the area both of them cover.
    Box(
        modifier = modifier
            .rasaShimmer()
            .background(color = color, shape = RectangleShape),
        content = content,
    )
}

@Composable
fun ShimmerBlock(
    width: Int = 90,
    height: Int = 24,
    color: Color = colorResource(id = R.color.border_color),
    topStart: Dp = 12.dp,
    topEnd: Dp = 12.dp,
    bottomStart: Dp = 12.dp,
    bottomEnd: Dp = 12.dp
) {
    // Clipping comes before the background, so the rectangular fill is cut to the rounded corners.
    // Width and height are plain numbers turned into dp, so the defaults give a 90 by 24 dp block
    // with 12 dp corners.
    Box(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    topStart = topStart,
                    topEnd = topEnd,
                    bottomEnd = bottomEnd,
                    bottomStart = bottomStart
                )
            )
            .background(color = color, shape = RectangleShape)
            .rasaShimmer()
            .size(width.dp, height.dp),
    )
}
