/*
 * Shows a full-screen dialog that ignores dismiss requests, so back presses and outside taps do
 * not close it while it is in composition. It turns off the dialog window's dimming and layers an
 * arrow icon in the top-end corner over a full-size canvas.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.evnorex.robi_airtel_super_app.R

@Composable
private fun AppGuidedTourBox() {
    Dialog(onDismissRequest = {}) {
        val modifier = Modifier
            .fillMaxSize()

        val mModifier = modifier.onGloballyPositioned { }

        // The Box fills the dialog. The window lookup below works only inside a Dialog, whose
        // content view's parent implements DialogWindowProvider; anywhere else the cast throws.
        Box(modifier = mModifier) {
            // The tour overlay draws its own backdrop, so the dialog must not dim the screen
            val composeView = LocalView.current
            (composeView.parent as DialogWindowProvider).window.setDimAmount(0f)

            Canvas(
                modifier = modifier
            ) {
            }

            // The Icon is declared after the Canvas, so it draws on top of it, 56 dp below the top
            // edge and 16 dp in from the end edge.
            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.padding(top = 56.dp, end = 16.dp).align(Alignment.TopEnd).onGloballyPositioned { },
                tint = colorResource(id = R.color.blue_color),
            )
        }
    }
}
