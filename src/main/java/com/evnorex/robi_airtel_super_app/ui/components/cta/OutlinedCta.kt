/*
 * Draws a pill-shaped Material 3 outlined button in two overloads. The text overload builds a
 * styled Text label and hands it, with its border and padding, to the row-content overload. The
 * row-content overload passes the click handler through rememberClickDebouncer. It enables the
 * button only when a handler comes back, and otherwise substitutes a remembered no-op, because
 * OutlinedButton requires a non-null onClick. Content color comes from resources and switches by
 * theme.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

/**
 * Pill-shaped outlined button with custom row content.
 * The button is disabled when [onClick] is null.
 */
@Composable
fun OutlinedCta(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    padding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    border: BorderStroke?,
    content: @Composable RowScope.() -> Unit,
) {
    // Enabled state follows whether the debouncer yields a handler. The no-op fallback is
    // remembered, so the same lambda instance survives recompositions.
    val debouncedOnClick = rememberClickDebouncer(onClick)
    // RoundedCornerShape(50) means 50 percent corners, so the ends become full semicircles at any
    // height.
    OutlinedButton(
        onClick = debouncedOnClick ?: remember {
            {}
        },
        modifier = modifier,
        enabled = debouncedOnClick != null,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = run {
                val normalColor = colorResource(
                    id = R.color.studioPrimary
                )

                // In dark theme mainColor replaces studioPrimary as the text and icon color.
                // Otherwise studioPrimary is used.
                if (isDarkTheme()) {
                    colorResource(id = R.color.mainColor)
                } else {
                    normalColor
                }
            },
        ),
        border = border,
        contentPadding = padding,
        content = content
    )
}

/**
 * Outlined button showing a single text label.
 */
@Composable
fun OutlinedCta(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    padding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    border: BorderStroke = ButtonDefaults.outlinedButtonBorder(
        enabled = onClick != null
    ),
    text: String,
) {
    // The default border is computed with enabled = onClick != null, so a null handler also draws
    // the disabled outline.
    OutlinedCta(
        modifier = modifier,
        onClick = rememberClickDebouncer(onClick),
        padding = padding,
        border = border
    ) {
        // The label uses the app's buttonTextStyle instead of the theme's default button
        // typography.
        Text(
            text = text,
            style = MaterialTheme.buttonTextStyle()
        )
    }
}
