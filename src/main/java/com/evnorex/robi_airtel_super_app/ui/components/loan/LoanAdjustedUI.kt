/*
 * Draws an information-only card row with a tinted due icon beside a message that shows the loan
 * amount in the primary colour. The loan component shows it when the pack price is below the loan
 * threshold. It uses the same background, padding and corner rules as the clean-loan row but has
 * no action, so nothing is reported back to the caller.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun renderLoanAdjusted(
    modifier: Modifier,
    previewAbleAmount: String,
    value: Float,
    rounded:Boolean
) {
    // Uses a different string resource from the clean-loan row. The amount again fills the format
    // argument so that it can be highlighted.
    val customEnglishPrompt = stringResource(R.string.adjusted_loan_2, previewAbleAmount)

    val highlightedText = customEnglishPrompt.buildHighlightedText(
        previewAbleAmount to SpanStyle(color = MaterialTheme.colorScheme.primary),
    )


    // Top corners are square, and the bottom corners become 16dp only when rounded is true. This
    // matches the clean-loan row, so the two can replace each other without a change in shape.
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
            .fillMaxWidth()
            ,
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint recolours the drawable with the alternate brand colour, whatever colours the
        // drawable holds itself.
        Image(
            painter = painterResource(R.drawable.due),
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.brand_primary_alt))
        )

        // With no weight, the text takes its own width within the space left in the row, capped at
        // two lines with an ellipsis.
        Text(
            text = highlightedText,
            style = MaterialTheme.typography.textSm,
            color = colorResource(R.color.on_surface),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

    }
}
