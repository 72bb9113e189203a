/*
 * Draws a compact carry-forward label: white text (a string resource by default) centred on a
 * diagonal red-to-purple gradient, with only the top-end and bottom-start corners rounded.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun CarryForwardBadge(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.all_carry_forward_pack),
) {
    // With no start or end offsets given, the gradient runs from the top-left to the bottom-right
    // corner of whatever area it fills.
    val gradient = Brush.linearGradient(
        colors = listOf(Color(0xFFE93939), Color(0xFF8036E7))
    )
    // The caller's modifier comes first and the padding comes after the background, so the
    // gradient also fills the 10 by 3 dp inset around the text.
    Box(
        modifier = modifier
            .background(
                brush = gradient,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 16.dp
                )
            )
            .padding(horizontal = 10.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorResource(R.color.white),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
