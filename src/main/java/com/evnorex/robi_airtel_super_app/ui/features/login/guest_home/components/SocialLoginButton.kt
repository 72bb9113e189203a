/*
 * Draws a 40dp elevated button filled with the caller's color and showing the caller's painter as
 * a 20dp image. Elevation, border and content padding are all zero, so the only visible shape is
 * the flat fill with 4dp rounded corners.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

/**
 * The default onClick does nothing, so the button still takes clicks but has no effect unless a
 * handler is passed.
 */
@Composable
fun SocialLoginButton(
    color: Color,
    painter: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The button is laid out from the modifier argument.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier
            .padding(0.dp)
            .size(40.dp),
        shape = RoundedCornerShape(4.dp), // Set corner radius
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = colorResource(id = R.color.white)
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp
        ),
        border = null, // Remove border
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp) // Remove internal padding
    ) {
        // With zero content padding, the 20dp image sits inside the 40dp button with 10dp to spare
        // on each side. The null description gives accessibility services no label for it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
