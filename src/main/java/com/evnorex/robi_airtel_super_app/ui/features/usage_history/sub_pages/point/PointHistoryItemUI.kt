/*
 * Draws one row of the points history in three weighted columns: the title with an arrow icon, the
 * date above the time, and the amount above an optional expiry line. Callers pass each row's list
 * position as index, and every index other than 0 draws a divider above its row, so stacked rows
 * are separated only between each other. All values arrive as preformatted strings and are shown
 * as given, except that the first character of amount picks its colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

/**
 * Takes only strings, so date, time and amount must be formatted and localised before the call;
 * expireAt may be empty.
 */
@Composable
fun PointHistoryItemUI(
    index: Int,
    title: String,
    date: String,
    time: String,
    amount: String,
    expireAt: String,
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only items after the first one are separated by a divider
        if (index != 0) {
            // The 16dp vertical padding is on the divider itself, so it also sets the gap between
            // this row and the one above.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = dividerColor()
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 1.2 : 1 : 1 split the width left after the two 4dp gaps, giving the
            // title 1.2/3.2 (37.5%) and the date and amount columns 1/3.2 (about 31%) each.
            // fill=true makes each column take its full share even when its content is narrower.
            IconText(
                Modifier
                    .weight(1.2f, true)
                    .align(Alignment.CenterVertically),
                text = title,
                textColor = hintColor(),
                textStyle = MaterialTheme.typography.bodyMedium,
                iconRes = R.drawable.ic_right_arrow,
                iconTint = rowColor(),
                iconSize = 18.dp,
                position = ImagePosition.PREFIX,
                iconSpacing = 8.dp,
                maxLines = 2)
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Date and time are each capped at one line with an ellipsis, while the title may
                // take two lines.
                Text(
                    text = date,
                    color = hintColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.textSmLight
                )
                Text(
                    text = time,
                    color = rowColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.textXsMedium
                )
            }
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Amount colour depends on its sign prefix
                val textColor = when {
                    // Only the first character counts, so "+200" is green, "-50" is red, and "200"
                    // or " +200" (with a leading space) falls back to the hint colour.
                    amount.startsWith("+") -> colorResource(R.color.green)
                    amount.startsWith("-") -> colorResource(R.color.red)
                    else -> hintColor()
                }
                Text(
                    text = amount,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.textMdBold
                )
                // isNotBlank hides the line when expireAt is empty or only whitespace, so " "
                // shows nothing, while a value with a trailing space still shows, space included.
                if (expireAt.isNotBlank())
                    Text(
                        text = stringResource(R.string.expired_at) + " $expireAt",
                        color = rowColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.textTinyMedium
                    )
            }
        }
    }
}
