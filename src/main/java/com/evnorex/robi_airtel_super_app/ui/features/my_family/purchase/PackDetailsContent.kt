/*
 * Lays out a pack's details in a rounded, shadowed card. The card holds a top row of
 * icon-and-value columns for pack type, data amount and validity, then a divider, a two-column
 * grid of highlights and a bulleted list. Each section depends on a nullable input and is dropped
 * when that input is null, so the card shows only the data the caller supplies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.common.base.detailValueStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.SimpleHorizontalGrid
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
internal fun BoxScope.PackDetailsContent(
    highlights: List<String>?,
    bullets: List<String>?,
    titleRes: Int?,
    dataAmount: Int?,
    validityAmount: Int?,
) {
    // The shadow tint goes through pickByTheme with Color.Transparent as the other choice, so
    // under one theme the card has no visible shadow.
    Surface(
        modifier = Modifier.Companion.shadow(
            color = Color(0x1AB4B4B4).pickByTheme(Color.Transparent),
            blurRadius = 10.dp
        ),
        shape = RoundedCornerShape(15.dp),
        color = outlineColor()
    ) {
        Column(
            modifier = Modifier
                .Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each entry pairs an icon with a formatted string or null, and a null value drops
                // that whole column. For example, dataAmount = null leaves only the type and
                // validity columns. titleRes is passed to formatDataSize rather than looked up as
                // a string resource.
                listOf(
                    R.drawable.ic_offer_type to titleRes?.formatDataSize(),
                    R.drawable.ic_offer_data to dataAmount?.formatNumber()?.let {
                        // The formatted number becomes the format argument of the data_amount
                        // string. That string is only resolved when the amount is non-null.
                        stringResource(R.string.data_amount, it)
                    },
                    R.drawable.ic_calendar to validityAmount?.formatNumber()?.let {
                        stringResource(R.string.validity_date, it)
                    },
                ).forEach { (icon, value) ->
                    if (value != null) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // With contentDescription null, screen readers skip the icon and read
                            // only the value text beside it.
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.Companion.size(12.dp),
                                tint = rowColor()
                            )

                            // A single line with an ellipsis keeps a long value from wrapping and
                            // making its column taller than the others.
                            Text(
                                text = value,
                                color = rowColor(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.detailValueStyle()
                            )
                        }
                    }
                }
            }
            // The divider is drawn even when highlights and bullets are both absent, so an
            // otherwise empty card still ends in a line.
            HorizontalDivider(
                modifier = Modifier.Companion.padding(vertical = 16.dp),
                color = colorResource(R.color.dividerColor)
                    .pickByTheme(dividerColor())
            )
            // The grid is left out for both null and empty lists. Each highlight gets a closing
            // sentence mark appended.
            // Two highlights to a row.
            if (!highlights.isNullOrEmpty()) SimpleHorizontalGrid(
                columns = 2,
                rows = (highlights.size + 1) / 2,
                items = highlights,
                modifier = Modifier.Companion.padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) { benefit ->
                Row(modifier = Modifier.Companion.padding(3.dp)) {
                    // A null benefit shows as the sentence mark alone. The row count above rounds
                    // up, so 5 highlights give (5 + 1) / 2 = 3 rows, with one item in the last
                    // row.
                    Text(
                        (benefit ?: "") + "।",
                        color = rowColor(),
                        style = MaterialTheme.detailValueStyle()
                    )
                }
            }

            // An empty bullets list still renders a Text with no content, while highlights skip
            // rendering when empty.
            if (bullets != null) {
                // Style and colour are read before buildAnnotatedString, because its builder
                // lambda is not a composable scope.
                val style = MaterialTheme.detailValueStyle()
                val bulletColor = rowColor()

                Text(
                    buildAnnotatedString {
                        // Hanging indent so wrapped lines line up after the bullet
                        withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 20.sp))) {
                            // toSpanStyle keeps only the character-level settings of the text
                            // style, such as font and size, with the colour replaced. The
                            // paragraph settings come only from the outer ParagraphStyle.
                            withStyle(
                                style.toSpanStyle().copy(color = bulletColor)
                            ) {
                                // Each bullet is a bullet mark, two tab characters, then the text.
                                bullets.forEachIndexed { index, bullet ->
                                    append("•")
                                    append("\t\t")
                                    append(bullet)
                                    // Newlines go only between items, so three bullets make three
                                    // paragraphs with no blank line after the last. The hanging
                                    // indent applies to each paragraph's wrapped lines.
                                    if (index < bullets.size - 1) append("\n")
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
