/*
 * Draws a filled pill button with a single text label, centered in a Box that takes the caller's
 * modifier. The click handler is debounced first. The button is enabled only when the debouncer
 * returns a handler, and otherwise gets a remembered no-op. Colors come from filled-button
 * defaults rather than outlined ones, and elevation is zero. The default border is 0 dp and
 * transparent, so it looks borderless unless the caller passes a border.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

/**
 * The backgroundColor parameter is applied as the content color, meaning the label color. The
 * container always uses mainColor. When the button is disabled, the label switches to
 * disabledCtaContentColor.
 */
@Composable
fun SecondaryCta(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    text: String,
    backgroundColor: Color = colorResource(
        id = R.color.studioPrimary
    ),
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val debouncedOnClick = rememberClickDebouncer(onClick)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The button fills the Box, so its size comes from the modifier given to the Box. If the
        // Box is larger than the button's content, the Box centers it.
        OutlinedButton(
            onClick = debouncedOnClick ?: remember {
                {}
            },
            modifier = Modifier.fillMaxSize(),
            enabled = debouncedOnClick != null,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    id = R.color.mainColor
                ),
                contentColor = backgroundColor,
                disabledContentColor = colorResource(
                    id = R.color.disabledCtaContentColor
                )
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp),
            border = border,
            contentPadding = contentPadding
        ) {
            // The overflow default is Ellipsis, so a label too long for the given size ends in an
            // ellipsis instead of being cut.
            Text(
                text = text,
                style = MaterialTheme.buttonTextStyle(),
                overflow = overflow
            )
        }
    }
}
