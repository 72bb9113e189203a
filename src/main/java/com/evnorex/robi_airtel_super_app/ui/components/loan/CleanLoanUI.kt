/*
 * Draws a card row saying the outstanding loan is included, with a warning icon, the message and a
 * Remove action. The caller passes the amount twice: a formatted string that is placed in the
 * message and highlighted, and a number that is only handed back through removeLoan. The row keeps
 * no state, so it stays on screen until the caller stops rendering it.
 */
package com.evnorex.robi_airtel_super_app.ui.components.loan

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun renderCleanLoan(
    modifier: Modifier,
    previewAbleAmount: String,
    value: Float,
    rounded:Boolean,
    removeLoan: (Float) -> Unit,
) {
    // The amount string fills the resource's format argument, so the same text appears in the
    // message and can be matched for highlighting.
    val customEnglishPrompt = stringResource(R.string.adjusted_loan, previewAbleAmount)

    // Pairs the amount substring with the theme's primary colour so that part of the message is
    // styled.
    val highlightedText = customEnglishPrompt.buildHighlightedText(
        previewAbleAmount to SpanStyle(color = MaterialTheme.colorScheme.primary),
    )


    // Top corners are always square, and the bottom corners are 16dp only when rounded is true.
    Row(
        modifier = modifier
            .background(
                colorResource(R.color.card),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = if (rounded) 16.dp else 0.dp,
                    bottomEnd = if (rounded) 16.dp else 0.dp
                )
            )
            .padding(horizontal = 16.dp)
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.alert_yellow),
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier.size(24.dp)
        )

        // weight(1f) gives the message the width left after the icon and Remove, so long text
        // ellipsises at two lines instead of pushing Remove off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = highlightedText,
            style = MaterialTheme.typography.textSm,
            color = colorResource(R.color.on_surface),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Remove Button
        Text(
            modifier = Modifier.debouncedClickable {
                // Returns the caller's numeric value, not the display string, and leaves it to the
                // caller to subtract it and swap this row out.
                removeLoan(value)
            },
            text = stringResource(R.string.remove),
            style = MaterialTheme.typography.textSmLight,
            color = colorResource(R.color.brand_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}
