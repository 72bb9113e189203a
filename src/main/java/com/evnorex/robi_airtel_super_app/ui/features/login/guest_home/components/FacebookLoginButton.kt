/*
 * Draws a flat 36 dp square login button with 4 dp rounded corners, the guest-home Facebook
 * background colour, white content and a 1 dp grey border. Clicks go to onClick, which does
 * nothing by default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun FacebookLoginButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val shape = RoundedCornerShape(4.dp)
    // Zero default elevation draws no shadow, so the button sits flat and only its border outlines
    // it.
    val buttonElevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.guest_home_facebook_button_background),
        contentColor = colorResource(R.color.white),
    )
    // With the button fixed at 36 dp, 16 dp of padding on each side leaves 36 − 32 = 4 dp of width
    // for content.
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
    val border = BorderStroke(1.dp, Color(0xFF83838B))
    // padding(0.dp) adds no space, so spacing comes only from the caller's modifier; size(36.dp)
    // sets both width and height.
    Button(
        modifier = modifier.padding(0.dp).size(36.dp),
        onClick = onClick,
        shape = shape,
        elevation = buttonElevation,
        colors = buttonColors,
        border = border,
        contentPadding = contentPadding
    ) {

    }
}
