/*
 * Draws a pill-shaped outlined call-to-action button whose label, and any icons, are painted with
 * the same two-colour linear gradient. SecondaryCta sets up the OutlinedButton with a faint
 * shadow, a themed container colour and a 1dp gradient border. It then lays out an optional
 * leading icon, the gradient label and an optional trailing icon. IconImage tints its drawable by
 * drawing a gradient over it, while GradientText puts the gradient into the text style's brush.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import unnamed.PlatformStyle

@Composable
private fun IconImage(@DrawableRes id: Int) {
    Image(
        painter = painterResource(id),
        contentDescription = "",
        modifier = Modifier
            .size(18.dp)
            .graphicsLayer(alpha = 0.99f)
            // The 0.99 alpha forces an offscreen layer so the gradient can be blended over the icon.
            .drawWithContent {
                drawContent()
                // The rectangle is drawn after the content, and SrcAtop keeps the gradient only
                // where icon pixels already exist. The icon's shape stays, but its colours are
                // replaced.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFE93939),
                            Color(0xFF8036E7),
                        ),
                    ),
                    blendMode = BlendMode.SrcAtop,
                )
            },
    )
}

@Composable
private fun GradientText(
    text: String,
    style: TextStyle,
) {
    // copy keeps every other field of the caller's style and only swaps in the gradient brush.
    Text(
        text = text,
        style = style.copy(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFFE93939), // #E93939
                    Color(0xFF8036E7), // #8036E7
                ),
            ),
        ),
    )
}

@Composable
fun SecondaryCta(
    modifier: Modifier = Modifier,
    buttonTitle: String,
    style: TextStyle = MaterialTheme.typography.textMdMedium,
    values: PaddingValues = PaddingValues(horizontal = 18.dp, vertical = 12.dp),
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier
            .shadow(
                elevation = 2.dp,
                ambientColor = Color(0x0D101828),
                spotColor = Color(0x0D101828),
            ),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = outlineColor()),
        border = ButtonDefaults.outlinedButtonBorder().copy(width = 1.dp, brush = PlatformStyle.createGradient()),
        contentPadding = values,
    ) {
        // Each 10dp spacer sits on the label side of its icon, so a null icon leaves no gap.
        leadingIcon?.let {
            IconImage(it)
            Spacer(Modifier.width(10.dp))
        }
        GradientText(
            text = buttonTitle,
            style = style,
        )
        trailingIcon?.let {
            Spacer(Modifier.width(10.dp))
            IconImage(it)
        }
    }
}
