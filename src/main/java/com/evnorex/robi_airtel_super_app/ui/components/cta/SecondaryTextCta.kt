/*
 * Draws a pill-shaped text button centred in a Box. Clicks go through rememberClickDebouncer, and
 * the button is enabled only when that call returns a handler. The button's container and content
 * colours are all transparent, so the only visible colour is the one copied into the text style.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

/**
 * modifier sizes the centring Box, while textModifier is applied to the button itself, so by
 * default the button fills the Box's width. maxLines defaults to Int.MAX_VALUE, so the ellipsis
 * overflow only takes effect when a smaller limit is passed in.
 */
@Composable
fun SecondaryTextCta(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.fillMaxWidth(1f),
    onClick: (() -> Unit)?,
    text: String,
    textStyle: TextStyle = MaterialTheme.buttonTextStyle(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = rowColor()
) {
    val safeClick = rememberClickDebouncer(onClick)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // RoundedCornerShape(50) is a percentage, which gives fully rounded ends. The
        // buttonElevation arguments set 0 dp at rest and 30 dp while pressed.
        TextButton(
            // Without a click handler the button is disabled but still needs a non-null action
            onClick = safeClick ?: remember { {} },
            modifier = textModifier,
            enabled = safeClick != null,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 30.dp),
            border = border,
            contentPadding = contentPadding
        ) {
            // Copying color into the style gives the text an explicit colour, so the transparent
            // contentColor never hides it. A disabled button keeps this same text colour.
            Text(
                text = text,
                style = textStyle.copy(color = color),
                overflow = overflow,
                maxLines = maxLines,
            )
        }
    }
}
