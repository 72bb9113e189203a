/*
 * Renders a tappable call-to-action with 6 dp rounded corners: a two-tone background, using a
 * darker colour in its lower half, under centred white text. Clicks go through debouncedClickable
 * rather than plain clickable, and the caller's modifier sets the size.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun NewSimCta(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val robi_orange = Color(0xFF16B364)
    val robi_orange_dark = Color(0xFF099250)
    // clip comes before background, so the fill is cut to the rounded corners and the inner dark
    // layer is cut the same way.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(robi_orange, shape = RectangleShape)
            .debouncedClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // This layer is declared before the Text, so it draws underneath the label;
        // fillMaxHeight(0.5f) with BottomCenter alignment limits the darker colour to the lower
        // half.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(robi_orange_dark, shape = RectangleShape)
        )
        // The Box's contentAlignment centres the text block, and TextAlign.Center also centres
        // each line when a long label wraps.
        Text(
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.textXsLight,
            textAlign = TextAlign.Center
        )
    }
}
