/*
 * Provides two pill-shaped text button overloads. One takes arbitrary composable content. The
 * other wraps a single Text in the app's button text style and delegates to the first. Both pass
 * clicks through rememberClickDebouncer, and the button is enabled only when that yields a
 * handler. Content colours come from colour resources, with a separate resource for the disabled
 * state.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

@Composable
fun TextCta(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    buttonModifier: Modifier = Modifier.fillMaxWidth(1f),
    content: @Composable () -> Unit
) {
    val safeClick = rememberClickDebouncer(onClick)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Content that reads the local content colour, such as a Text without its own colour, gets
        // button_primary_text_alt when enabled and route_unselected when disabled. Elevation is 0
        // dp at rest and 30 dp while pressed.
        TextButton(
            // Without a click handler the button is disabled but still needs a non-null action
            onClick = safeClick ?: remember { {} },
            modifier = buttonModifier,
            enabled = safeClick != null,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(R.color.button_primary_text_alt),
                disabledContentColor = colorResource(R.color.route_unselected)
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 30.dp),
            border = border,
            contentPadding = contentPadding

        ) {
            content()
        }
    }
}

@Composable
fun TextCta(
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    buttonModifier: Modifier = Modifier.fillMaxWidth(1f),
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    color: Color = rowColor()
) {
    val safeClick = rememberClickDebouncer(onClick)

    // The debounced handler goes to the slot overload, which runs it through
    // rememberClickDebouncer again. A null result leaves that button disabled.
    TextCta(
        modifier = modifier,
        onClick = safeClick,
        contentPadding = contentPadding,
        border = border,
        buttonModifier = buttonModifier
    ) {
        // Passing color explicitly overrides the button's content colours, so this text keeps the
        // same colour whether the button is enabled or disabled.
        Text(
            text = text,
            color = color,
            style = MaterialTheme.buttonTextStyle()
        )
    }
}
