/*
 * Provides a themed rounded container and a themed two-stop gradient brush for Compose screens.
 * GradientBox layers the caller's modifiers, a full-size fill, clipping to the shape, a tinted
 * shadow, a border and the background brush around its content. themedGradient builds a diagonal
 * brush whose colours depend on isDarkTheme. Both read the theme during composition, so they must
 * be called from composable code.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * Theme-dependent defaults are evaluated at each composition, so they follow the current theme.
 * When enabled is true the border is a 1 dp solid outline colour; otherwise it is a 2 dp gradient
 * built from items.
 */
@Composable
fun GradientBox(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    tint: Color = ChipColor.chipBackgroundColor(),
    // Dark theme uses a flat palette gradient, light theme a fading resource-colour gradient
    brush: Brush = if (isDarkTheme()) Brush.linearGradient(listOf(primaryColor(), primaryColor()))
    else Brush.verticalGradient(
        listOf(
            if (isDarkTheme()) colorResource(R.color.black) else colorResource(R.color.white),
            if (isDarkTheme()) colorResource(R.color.white).copy(alpha = 0.05f) else colorResource(R.color.white).copy(alpha = 0f)
        )
    ),
    items: List<Color> = listOf(
        if (isDarkTheme()) Color.Black else Color(0xFFFFFFFF).copy(alpha = 0.27f),
        if (isDarkTheme()) Color.Black else Color(0xFFFFFFFF).copy(alpha = 0.27f)
    ),
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Caller modifiers come first, so their size or padding limits the full-size fill. The
    // background is drawn after the clip, so it is cut to the shape. Offset.Infinite stretches the
    // border gradient from the top-left to the bottom-right corner.
    Box(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxSize(1f)
                    .clip(shape)
                    .shadow(2.dp, ambientColor = tint, spotColor = tint)
                    .then(
                        if (enabled) Modifier.border(1.dp, outlineColor(), RoundedCornerShape(16.dp))
                        else Modifier.border(
                            2.dp, Brush.linearGradient(
                                items, start = Offset.Zero, end = Offset.Infinite
                            ), shape
                        )
                    )
                    .background(brush)
            )
    ) {
        content()
    }
}

@Composable
fun themedGradient(): LinearGradient {
    // In the light theme both stops use 30% alpha, so the surface below shows through.
    var startColor = if (isDarkTheme()) Color(0xFF25252C) else Color(0xFFA5C0EE).copy(alpha = 0.3f)
    var endColor = if (isDarkTheme()) Color(0xFF1C1C24) else Color(0xFFFBC5EC).copy(alpha = 0.3f)

    // Stops 0 and 1 put the two colours at the ends of the gradient. With no start or end given,
    // it spans the drawn area diagonally.
    return Brush.linearGradient(
        0.0f to startColor,
        1.0f to endColor
    ) as LinearGradient

}
