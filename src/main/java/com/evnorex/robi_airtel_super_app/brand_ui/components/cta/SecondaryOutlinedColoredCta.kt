/*
 * Draws a pill-shaped button with a 1dp gradient outline, a gradient-filled label and optional
 * leading and trailing drawable icons tinted with the same gradient. Whether onClick is null
 * decides the look: with a handler, the outline uses brush or PlatformStyle.createGradient() and
 * the label and icons use brush or a two-colour gradient. Without one, each falls to a flat grey
 * made from two equal stops, and the outline turns transparent in the dark theme.
 * BoxWithConstraints exists so the label can check whether the incoming width is bounded.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import unnamed.PlatformStyle

/**
 * leadingIcon and trailingIcon are drawable resource ids passed to painterResource. A non-null
 * brush overrides the label and icon gradient in both states, but it reaches the outline only when
 * onClick is set.
 */
@Composable
fun SecondaryOutlinedColoredCta(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text : String,
    textStyle: TextStyle = MaterialTheme.typography.textMdMedium ,
    padding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    leadingIcon : Int? = null,
    trailingIcon : Int? = null,
    leadingIconSize : DpSize = DpSize(20.dp, 20.dp),
    trailingIconSize : DpSize = DpSize(20.dp, 20.dp),
    backgroundColor : Color = outlineColor(),
    brush :  Brush? = null,
    color : Color? = null
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val shape = RoundedCornerShape(32.dp)
        // Both stops come from the same pickByTheme call, so without a handler the outline is
        // solid grey in the light theme and invisible in the dark one.
        val borderBrush = (if (onClick != null) (brush ?: PlatformStyle.createGradient())  else Brush.linearGradient(listOf( pickByTheme(light =  Color(0xFF98A2B3),
            dark =   Color.Transparent),
            pickByTheme(light =  Color(0xFF98A2B3),
                dark =   Color.Transparent))))

        // The clip comes first, so the rectangular background is cut to the 32dp rounded shape. It
        // also bounds the ripple from clickable to the pill.
        Box(
            modifier = Modifier
                .clip(shape)
                .border(
                    width = 1.dp, brush = borderBrush,
                    shape = shape,
                )
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
                .shadow(
                    elevation = 2.dp,
                    ambientColor = Color(0x0D101828),
                    spotColor = Color(0x0D101828)
                )
                .clickable {
                    // The safe call turns a tap into a no-op when no handler was given. The box
                    // stays clickable either way.
                    onClick?.invoke()
                }
               ,
            contentAlignment = Alignment.Center
        ) {
            // The rule is the same as for the icon tints below: brush wins, otherwise the onClick
            // state picks the stops. With equal stops, as in 0xFF98A2B3 to 0xFF98A2B3, the
            // gradient is a flat colour.
            val textBrush = brush ?:  Brush.linearGradient(
                listOf( Color( if(onClick !=null ) 0xFFE93939 else  0xFF98A2B3),  Color( if(onClick !=null ) 0xFF8036E7 else  0xFF98A2B3)))

            Row(  modifier = Modifier.padding(padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                // A spacer appears only when at least one icon exists. With only trailingIcon set,
                // the let yields null and a 4dp Spacer stands in for the missing leading icon,
                // which keeps the two sides balanced.
                if (leadingIcon != null || trailingIcon != null) {
                    leadingIcon?.let {


                        // A 20x20dp icon takes 20 + 1 + 1 + 4 = 26dp of row width, counting the
                        // 1dp padding on each side and the 4dp gap before the text.
                        Image(
                            painter = painterResource(leadingIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .padding(1.dp)
                                .size(width = leadingIconSize.width, height = leadingIconSize.height)
                                .graphicsLayer(alpha = 0.99f)
                                // Paints the gradient over the icon's own pixels only
                                .drawWithContent {
                                    // The content is drawn first so SrcAtop has icon pixels to
                                    // keep. The 0.99 alpha layer above forces an offscreen buffer,
                                    // so the blend ignores whatever lies behind the button.
                                    drawContent()
                                    drawRect(
                                        brush = brush ?: Brush.linearGradient(
                                            listOf( Color( if(onClick !=null ) 0xFFE93939 else  0xFF98A2B3),  Color( if(onClick !=null ) 0xFF8036E7 else  0xFF98A2B3))),
                                        blendMode = BlendMode.SrcAtop
                                    )
                                }
                        )
                    }?:
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // With a bounded width, weight(1f) lets the text take all leftover space, which
                // pins the trailing icon to the end. Under an unbounded width, the text is
                // measured at its natural size instead.
                Text(
                    text,
                    modifier = if (this@BoxWithConstraints.constraints.hasBoundedWidth) Modifier.weight(1f) else Modifier,
                    style = textStyle.copy(brush = textBrush),
                    textAlign = TextAlign.Center)
                // This mirrors the leading branch. With only leadingIcon set, a 4dp Spacer follows
                // the text.
                if (leadingIcon != null || trailingIcon != null) {
                    trailingIcon?.let {


                        // Here the 4dp gap sits at the start, facing the text, so an icon uses the
                        // same 26dp on either side.
                        Image(
                            painter = painterResource(trailingIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .padding(1.dp)
                                .size(width = trailingIconSize.width, height = trailingIconSize.height)
                                .graphicsLayer(alpha = 0.99f)
                                // Paints the gradient over the icon's own pixels only
                                .drawWithContent {
                                    drawContent()
                                    // The tint must match textBrush so that the icon and the label
                                    // share one gradient.
                                    drawRect(
                                        brush = brush ?: Brush.linearGradient(
                                            listOf( Color( if(onClick !=null ) 0xFFE93939 else  0xFF98A2B3),  Color( if(onClick !=null ) 0xFF8036E7 else  0xFF98A2B3))),
                                        blendMode = BlendMode.SrcAtop
                                    )
                                }
                        )
                    }?: Spacer(modifier = Modifier.width(4.dp))
                }
            }




        }
    }

}
