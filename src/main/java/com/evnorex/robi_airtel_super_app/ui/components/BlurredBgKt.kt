/*
 * Draws a coloured, blurred background behind caller content, sized from the measured height of
 * the outer box. The onPlaced callback stores that height in dp. Storing it recomposes the body,
 * so the background box takes the new height plus a fixed margin. The content is then placed on
 * top of it in the same Box.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun BlurredBg(
    modifier: Modifier = Modifier,
    blur : Modifier = Modifier.blur(12.dp),
    color: Color,
    content: @Composable BoxScope.() -> Unit) {
    val density = LocalDensity.current
    // Holds the last placed height in dp. It starts at 0, so the first pass draws a 60 dp
    // background.
    var boxHeight by remember { mutableFloatStateOf(0f) }
    // Truncates the height and adds 60 dp, so a box placed at 100.7 dp gives a 160 dp background.
    val boxHeightCalculation by remember(boxHeight) {
        derivedStateOf {
            boxHeight.toInt()+60
        }
    }

    Box(
        modifier = modifier.onPlaced {
            with(density) {
                boxHeight = it.size.height.toDp().value
            }
        },
    ) {
        // The background box
        var backgroundModifier = Modifier
            .fillMaxSize(1f)
            .requiredHeight(boxHeightCalculation.dp)
            .background(color, shape = RectangleShape)
            .then(blur)
        // RenderEffect needs API 31+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above, a platform blur RenderEffect with both radii at 0 and mirrored
            // edges is layered after the blur modifier.
            backgroundModifier = backgroundModifier.graphicsLayer(
                renderEffect = RenderEffect
                    .createBlurEffect(
                        0f,
                        0f,
                        Shader.TileMode.MIRROR
                    )
                    .asComposeRenderEffect()
            )
        }
        // This box is emitted before the content so it is drawn underneath. Its requiredHeight
        // lets it ignore the parent's height constraint and extend past the outer box.
        Box(modifier = backgroundModifier)

        content()
    }
}
