/*
 * Renders text that shrinks its own font until it fits the available width. The starting size
 * comes from the style, and each layout that overflows lowers the stored size, which makes the
 * text compose and lay out again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AutoScalingText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    align: TextAlign? = null
) {
    // The size lives in remembered state, so each reduction persists across recompositions instead
    // of resetting to the style size.
    var fontSize by remember { mutableStateOf(style.fontSize) }
    Text(
        text = text,
        color = color,
        modifier = modifier,
        overflow = overflow,
        fontSize = fontSize,
        style = style,
        textAlign = align,
        maxLines = maxLines,
        onTextLayout = {
            if (it.didOverflowWidth) {
                // Each overflowing layout cuts the size by 10%, so 20sp becomes 18sp, then 16.2sp,
                // until a layout no longer overflows its width.
                fontSize *= 0.9f
            }
        }
    )
}
