/*
 * Wraps content in a box with a rounded vertical gradient that fades from a theme-dependent colour
 * at the top to a nearly transparent dark tone at the bottom.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun BottomShadow(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    // The light theme uses the green colour resource, and the dark theme replaces it with the
    // brand primary colour.
    var bg = colorResource(R.color.green_op_20)
    if (isDarkTheme()){
        bg = primaryColor()
    }
    // The second gradient stop has alpha 0x0D, about 5 percent opacity.
    val brush = Brush.verticalGradient(
        listOf(
            bg,
            Color(0x0D101828),
        )
    )
    // The 2 dp bottom padding insets the content, so a strip of the gradient shows below it.
    Box(modifier = modifier
        .background(
            brush = brush,
            shape = RoundedCornerShape(16.dp)
        )
        .padding(bottom = 2.dp), content = content)
}
