/*
 * Draws a full-width, flat button with 16dp rounded corners: a leading icon, a centered title with
 * an optional subtitle under it, and an optional trailing arrow. Passing a null click handler
 * disables the button, which then shows a white background and grey content. The title uses
 * textColor, while the subtitle always uses the row color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textLg
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * The leading icon gets a 15dp gap after it and a 27dp box with 1dp inner padding, so the painter
 * draws at 25x25dp. Both images pass an empty content description. textColor is applied only to
 * the title style, which takes precedence over the button's content color for that text.
 */
@Composable
fun SocialLoginConnectCTA(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    buttonTitle: String,
    subtitle: String = "",
    prefixIcon: Painter,
    showSuffixIcon: Boolean,
    textColor: Color = hintColor(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
) {
    // The button is disabled when no click handler is given
    ElevatedButton(
        onClick = onClick ?: {},
        modifier = modifier.fillMaxWidth(),
        enabled = onClick != null,
        contentPadding = contentPadding,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = outlineColor(),
            contentColor = hintColor(),
            disabledContainerColor = colorResource(R.color.white),
            disabledContentColor = colorResource(R.color.gray_8f),
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
    ) {
        // Leading icon
        Image(
            painter = prefixIcon,
            contentDescription = "",
            modifier = Modifier
                .padding(end = 15.dp)
                .width(27.dp)
                .height(27.dp)
                .padding(1.dp)
        )

        // weight(1f) makes the text column fill the width left over after the icons. That pushes
        // the arrow to the trailing edge, and the title and subtitle center within the remaining
        // space rather than across the whole button.
        Column(
            modifier = Modifier
                .padding(end = 15.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Text label
            Text(
                text = buttonTitle,
                modifier = Modifier,
                style = MaterialTheme.typography.textLg.copy(color = textColor)
            )

            // subtitle
            if (subtitle.isNotBlank()) {
                // Shown only when subtitle has non-whitespace characters, so both the default ""
                // and a value such as "  " leave a single title line.
                Text(
                    text = subtitle,
                    color = rowColor(),
                    style = MaterialTheme.typography.textXs,
                )
            }
        }

        // Unlike the leading icon, the arrow has no size modifier, so it draws at the drawable's
        // own size, followed by a 15dp end gap.
        if (showSuffixIcon) {
            Image(
                painter = painterResource(id = R.drawable.arrow_ic),
                contentDescription = "",
                modifier = Modifier.padding(end = 15.dp)
            )
        }
    }
}
