/*
 * Tints content that has already been drawn with a brush. Selectors 0 and 1 run on a
 * CacheDrawScope and register a draw block, which is a new instance with selector 2 or 3 that
 * carries the same brush and fallback. That block draws the content first, then a full-size
 * rectangle in SrcAtop mode, so colour lands only on pixels the content covered. With no brush, a
 * two-stop linear gradient is built on each draw. When fallback is null, both stops use the same
 * colour, which gives a uniform tint.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content and paints [brush] over it; without a brush, a gradient is used whose
 * colours depend on whether [fallback] is set. [selector] picks the body.
 */
class BrushDrawLambda(
    val brush: Brush?,
    val fallback: (() -> Unit)?,
    val selector: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Selector 0 wraps selector 2 and selector 1 wraps selector 3, and those two bodies are
        // the same. The cast to the draw-block type works because a receiver lambda is a Function1
        // of its receiver.
        0 -> {
            val onEvent = p1 as CacheDrawScope
            onEvent.onDrawWithContent(
                BrushDrawLambda(brush, fallback, 2) as ContentDrawScope.() -> Unit
            )
        }

        1 -> {
            val onEvent = p1 as CacheDrawScope
            onEvent.onDrawWithContent(
                BrushDrawLambda(brush, fallback, 3) as ContentDrawScope.() -> Unit
            )
        }

        2 -> {
            val size = p1 as ContentDrawScope
            // drawContent must come first, because SrcAtop keeps only the pixels the destination
            // covers. Painting the rectangle first would leave nothing to blend onto.
            size.drawContent()
            size.drawRect(
                brush = brush ?: Brush.linearGradient(
                    listOf(
                        Color(
                            if (fallback == null) 4288193203L else 4293474617L
                        ),
                        Color(
                            if (fallback == null) 4288193203L else 4286592743L
                        )
                    )
                ),
                blendMode = BlendMode.SrcAtop
            )
            Unit
        }

        else -> {
            val size = p1 as ContentDrawScope
            size.drawContent()
            size.drawRect(
                brush = brush ?: Brush.linearGradient(
                    listOf(
                        Color(
                            if (fallback == null) 4288193203L else 4293474617L
                        ),
                        Color(
                            if (fallback == null) 4288193203L else 4286592743L
                        )
                    )
                ),
                blendMode = BlendMode.SrcAtop
            )
            Unit
        }
    }
}
