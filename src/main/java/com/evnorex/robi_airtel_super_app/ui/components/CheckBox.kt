/*
 * Draws a tappable checkbox: a checked image when selected, otherwise an empty rounded outline.
 * Its border color depends on the required, enabled and theme flags. Taps are debounced and report
 * the toggled value through the callback instead of holding state here, so the caller must feed
 * the new value back in as isChecked.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun CheckBox(
    modifier: Modifier,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = true,
    isRequired: Boolean = false,
    onSelectionChange: (Boolean) -> Unit
) {
    Box(
        modifier = modifier.debouncedClickable { if (isEnabled) onSelectionChange(!isChecked) },
        contentAlignment = Alignment.Center
    ) {
        if (isChecked) {
            Image(
                painter = painterResource(id = R.drawable.checked),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } else {
            // Branch order matters: isRequired wins even when disabled, so required plus disabled
            // still gets the light grey border rather than rowColor().
            val color = when {
                isRequired -> Color(0xFFD0D5DD)
                isEnabled -> pickByTheme(
                    light = Color(0xFFD0D5DD),
                    dark = colorResource(R.color.primaryColor),
                )
                else -> rowColor()
            }
            // This local shadows the modifier parameter, so the inner outline fills the outer box
            // and ignores the caller's modifier.
            val modifier = Modifier
                .border(1.dp, color, RoundedCornerShape(200.dp))
                .fillMaxSize()

            // The empty box exists only to draw the border outline.
            Box(modifier = modifier) { }
        }
    }
}
