/*
 * Renders one rounded, shadowed tab chip for a tab row, with an optional drawable icon, an
 * optional Images graphic and a text label. Selection state switches the border, background,
 * graphic and label between the PlatformStyle gradient brush and theme colors. The graphics and
 * the label get the gradient by painting it over their own pixels, so only their shapes take it. A
 * tap reports the tab's value through onTabSelected.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.tintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

import unnamed.PlatformStyle

@Composable
fun TabItem(modifier: Modifier = Modifier,
            text: String,
            selected: Boolean,
            value: Any?,
            @DrawableRes iconRes: Int? = null,
            images: Images? = null,
            contentScale: ContentScale = ContentScale.Crop,
            imageModifier: Modifier = Modifier.size(16.dp),
            textStyle: TextStyle = MaterialTheme.secondaryTextStyle(),
            onTabSelected: (value:Any?) -> Unit
) {
    val gradient = PlatformStyle.createGradient()
    val shape= RoundedCornerShape(8.dp)
    // Both stops of the unselected brush are the same theme-dependent choice between the grey
    // resource color and transparent, so the border is a flat color. The Brush type lets it share
    // the border modifier with the selected gradient.
    val borderBrush = if (selected) gradient else Brush.linearGradient(
        listOf(
            pickByTheme(colorResource(R.color.color_E3E3E3),
                Color.Transparent),
            pickByTheme(colorResource(R.color.color_E3E3E3),
                Color.Transparent)
    )
    )
    // A selected tab has no fill, so the gradient border and content sit directly on whatever is
    // behind the tab.
    val backgroundBrush = if (selected) {
        Color.Transparent
    } else {
        backgroundColor()
    }
    // The lambda is kept across recompositions and rebuilt only when the callback or the value
    // changes, so clickable is not handed a new instance on every recomposition.
    val onClick = remember(onTabSelected, value) {
        { onTabSelected(value) }
    }
    // The clip runs before border and background, so both stay inside the 8dp corners. The shadow
    // is drawn before the clip, so it can still show outside the chip.
    Box(
        modifier = modifier
            .shadow(
                2.dp,
                shape,
                ambientColor = Color(0x0D101828),
                spotColor = Color(0x0D101828)
            )
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderBrush, shape)
            .background(backgroundBrush)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp spacers at both ends give the horizontal inset, while the Row padding gives
            // only the vertical one.
            Spacer(modifier = Modifier.size(16.dp))
            // When both iconRes and images are given, both are shown in that order, each followed
            // by a 4dp gap.
            iconRes?.let {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp)
                        // Offscreen layer so the gradient can be blended onto the icon
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithContent(remember<ContentDrawScope.() -> Unit>(selected, gradient) {
                            {
                                drawContent()
                                if (selected) {
                                    // SrcAtop paints the gradient only where the tinted icon
                                    // already has pixels. Selected icons keep their shape and
                                    // alpha but show the gradient instead of the tint.
                                    drawRect(brush = gradient, blendMode = BlendMode.SrcAtop)
                                }
                            }
                        }),
                    colorFilter = ColorFilter.tint(tintColor())
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // The gradient is applied the same way as on the icon, but the size comes from the
            // caller's imageModifier, which defaults to 16dp.
            images?.let {
                it.ToComposable(
                    modifier = imageModifier
                        // Offscreen layer so the gradient can be blended onto the image
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithContent(remember<ContentDrawScope.() -> Unit>(selected, gradient) {
                            {
                                drawContent()
                                if (selected) {
                                    drawRect(brush = gradient, blendMode = BlendMode.SrcAtop)
                                }
                            }
                        }),
                    contentScale = contentScale,
                    colorFilter = ColorFilter.tint(tintColor()),
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // A two-stop gradient of the same tint color acts as a solid color, so both branches
            // give a Brush for TextStyle.copy.
            val brush = if (selected) {
                gradient
            } else {
                Brush.linearGradient(
                    listOf(
                        tintColor(),
                        tintColor()
                        )
                )
            }
            Text(
                text = text,
                style = textStyle.copy(brush= brush)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
