/*
 * Wraps preview content in the app theme inside a colored, optionally padded column, so components
 * can be previewed on a given background.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent

/**
 * The default color comes from primaryColor(), which is resolved at the call site before
 * ThemeContent applies.
 */
@Composable
fun PreviewBox(flag : Boolean = true,color: Color = primaryColor(), content : @Composable () -> Unit) {
    // With flag true, content gets 16dp left and right and 30dp top and bottom; with false, it
    // sits edge to edge.
    val boxPadding = if (flag) PaddingValues(horizontal = 16.dp, vertical = 30.dp) else PaddingValues()
    // Background is applied before padding, so the padded margin is also filled with the color.
    ThemeContent {
        // design container
        Column(
            modifier = Modifier
                .background(color = color)
                .padding(boxPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Children stack from the top and are centered horizontally.
            content()
        }
    }
}
