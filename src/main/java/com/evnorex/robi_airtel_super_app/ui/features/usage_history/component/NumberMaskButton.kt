/*
 * Draws a full-width, rounded, shadowed bar that toggles whether a number is masked. The caller
 * owns isMasked, since nothing here changes it, so the bar only updates when a new value is passed
 * in after onClick. Both the label and the eye icon switch on isMasked, and the icon's tint
 * switches on the current theme. Taps go through debouncedClickable on the whole card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.lineHeightMultiplier
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun NumberMaskButton(
    modifier: Modifier = Modifier,
    isMasked: Boolean,
    onClick: () -> Unit
) {
    // Shared by the shadow and the background so the shadow's outline follows the same 16 dp
    // corners as the fill.
    val roundCornerShape = RoundedCornerShape(16.dp)
    // Modifier order sets the layout: padding comes first, so the 16 dp margins lie outside the
    // shadow, fill and touch area, and the whole box is 56 dp plus 16 dp of top padding, 72 dp
    // tall.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .height(56.dp)
            .fillMaxWidth(1.0f)
            .shadow(
                2.dp,
                shape = roundCornerShape,
                ambientColor = ChipColor.chipBackgroundColor(),
                spotColor = ChipColor.chipBackgroundColor()
            )
            .background(outlineColor(), roundCornerShape)
            .debouncedClickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While masked the label reads unmask_number, otherwise mask_number; line height is 25
            // sp scaled by lineHeightMultiplier.
            Text(
                modifier = Modifier,
                text = if (isMasked) stringResource(id = R.string.unmask_number) else stringResource(
                    id = R.string.mask_number
                ),
                style = MaterialTheme.typography.textSm.copy(lineHeight = 25.sp * lineHeightMultiplier),
                color = hintColor(),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.width(14.dp))

            // Picked by isDarkTheme from two color resources and applied as a tint filter, so both
            // eye drawables are drawn in this one color.
            val tintColor = if (isDarkTheme()) colorResource(id = R.color.mask_number_text_color_dark) else colorResource(id = R.color.mask_number_text_color_light)
            // Shows eye_crossed while masked and eye otherwise, at 24 dp.
            Image(
                painter = painterResource(id = if (isMasked) R.drawable.eye_crossed else R.drawable.eye),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(tintColor)
            )
        }
    }
}
