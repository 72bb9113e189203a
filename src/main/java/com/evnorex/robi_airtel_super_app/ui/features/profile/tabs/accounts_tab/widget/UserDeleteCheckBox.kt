/*
 * Draws a 16 dp rounded checkbox whose fill and border colors switch on the checked flag, with a
 * centered check icon. It keeps no state of its own: a tap reports the flipped value through the
 * callback, and the caller must pass the new value back in for the box to change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

@Composable
fun UserDeleteCheckBox(
    checked: Boolean, onCheckedChange: (Boolean) -> Unit
) {
    // The value named clip is the fill color: borderColor when checked, outlineColor when not.
    val clip = if (checked) borderColor() else outlineColor()
    // When checked, fill and border share borderColor, so the box reads as one solid square.
    val border = if (checked) borderColor() else backgroundColor()

    // The clip comes before clickable, so the touch ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .size(16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(clip, RoundedCornerShape(4.dp))
            .border(2.dp, border, RoundedCornerShape(4.dp))
            .clickable { onCheckedChange(!checked) }
    ) {
        // The icon is always drawn, tinted outlineColor, which matches the unchecked fill, so it
        // stands out only when checked.
        Image(
            painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(outlineColor(), blendMode = BlendMode.SrcIn)

        )
    }
}
