/*
 * Draws one row offering a loan adjustment. A tinted information icon passes the given amount to
 * adjustLoan when tapped. Beside it, a message about an additional payment shows the preview
 * amount in the theme's primary color. roundBottom rounds only the bottom corners, by 16 dp, and
 * the top corners always stay square.
 */
package com.evnorex.robi_airtel_super_app.ui.components.loan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * amount is the value handed back on tap, while previewAbleAmount is only display text; nothing
 * here checks that the two agree.
 */
@Composable
fun AddDueLoanUI(
    modifier: Modifier,
    previewAbleAmount: String, amount: Float, roundBottom: Boolean,
    adjustLoan: (Float) -> Unit
) {
    // The same string is inserted into the message and then named as the part to style. For
    // example, a preview of "50" is placed into the sentence, and that "50" within it is colored.
    val highlighted = stringResource(R.string.you_will_pay_an_additional_amount_when_you_reach_this_limit, previewAbleAmount).buildHighlightedText(
        previewAbleAmount to SpanStyle(color = MaterialTheme.colorScheme.primary)
    )
    // Background is applied before fillMaxWidth and both paddings, so the fill covers the full
    // width, the 16 dp sides and the 12 dp top and bottom.
    Row(
        modifier = modifier
            .background(colorResource(R.color.dull_white_100),
                shape = RoundedCornerShape(
                    bottomStart = if (roundBottom) 16.dp else 0.dp,
                    bottomEnd = if (roundBottom) 16.dp else 0.dp
            ))
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the 24 dp icon is clickable; the message text beside it does nothing on tap.
        Image(
            painter = painterResource(R.drawable.ic_information_icon), contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .debouncedClickable { adjustLoan(amount) }
            , colorFilter = ColorFilter.tint( colorResource(R.color.primary_140))
        )
        // With softWrap true, text wraps at the row width; text longer than two lines is
        // ellipsized.
        Text(text = highlighted,
            style = MaterialTheme.typography.textSm, color = colorResource(R.color.primary_35), softWrap = true,
            maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
