/*
 * Draws a full-width, rounded settings row button with a leading image, a title that takes the
 * remaining width, and an optional trailing icon. It stays flat while enabled. It switches to
 * colors taken from resources when no click handler is given. The title color comes only from the
 * color parameter, so it does not follow the enabled or disabled content colors.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

/**
 * The default contentPadding gives 20dp of space at the sides and 19dp at the top and bottom.
 * Passing a color changes only the title text, not the button's content color.
 */
@Composable
fun ProfileSettingsCTA(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    buttonTitle: String,
    prefixIcon: Painter,
    suffixIcon: Painter? = null,
    color: Color = hintColor(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 19.dp)
) {
    // ElevatedButton needs a non-null onClick, so a remembered empty lambda fills in, and remember
    // keeps the same instance across recompositions.
    ElevatedButton(
        // Without a click handler the button is shown disabled.
        onClick = onClick ?: remember { {} },
        modifier = modifier.fillMaxWidth(),
        enabled = onClick != null,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = outlineColor(),
            contentColor = hintColor(),
            disabledContainerColor = colorResource(R.color.pass_white),
            disabledContentColor = colorResource(R.color.disabledCtaContentColor),
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 0.dp),
        contentPadding = contentPadding,
    ) {
        // The 15dp end padding sits outside the fixed 27x27dp box, and the 1dp inner padding
        // leaves the image a 25x25dp drawing area.
        Image(
            painter = prefixIcon,
            contentDescription = "",
            modifier = Modifier
                .padding(end = 15.dp)
                .width(27.dp)
                .height(27.dp)
                .padding(1.dp)
        )

        // weight(1f) in the button's row makes the title absorb all spare width, pushing any
        // suffix icon to the end edge. The explicit style color overrides the content color, so
        // the title does not dim when disabled.
        Text(
            text = buttonTitle,
            modifier = Modifier
                .padding(end = 15.dp)
                .weight(1f),
            style = MaterialTheme.typography.textSmBold.copy(color = color)
        )

        // Icon uses the button's content color as its default tint, so unlike the title it follows
        // the enabled and disabled colors.
        if (suffixIcon != null) {
            Icon(
                painter = suffixIcon,
                contentDescription = "",
                modifier = Modifier.padding(end = 15.dp)
            )
        }
    }
}
