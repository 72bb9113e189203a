/*
 * Composables that draw one usage-history row, its leading-icon options and a loading skeleton of
 * the same shape. UsageHistoryItem lays out an optional divider, a caller-supplied leadingIcon
 * slot, a title block, and a date/time block beside an amount block; TintedResourceIcon and
 * ImageAvatar both fit that slot's type. UsageHistoryItem and UsageHistoryItemShimmer add top
 * separation only when their position-like parameter is non-zero, so the first entry of a list
 * sits flush. Colours come from isDarkTheme, dividerColor and rowColor on each recomposition, so a
 * theme switch restyles the rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

/**
 * Recolours any drawable with ColorFilter.tint, so a one-colour drawable follows the theme: white
 * when isDarkTheme is true, characterColor otherwise. The fixed 16dp size and 15dp end padding
 * keep it aligned with the text beside it.
 */
@Composable
fun TintedResourceIcon(
    iconResId: Int
) {
    val tint = if (isDarkTheme()) {
        colorResource(id = R.color.white)
    } else {
        colorResource(id = R.color.characterColor)
    }

    Image(
        painter = painterResource(id = iconResId),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 15.dp)
            .size(16.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}
/**
 * Draws a 38dp avatar from url, or a placeholder icon on a divider-coloured circle once loading
 * fails. The failed flag is remembered without a key on url, so after one error the fallback stays
 * for that call site across recompositions, even if a new url is passed.
 */
@Composable
fun ImageAvatar(url: String, modifier: Modifier = Modifier) {
    var failed by remember { mutableStateOf(false) }

    // The fallback keeps the same 38dp size and 7dp end padding as the image branch, so the row
    // does not shift when it swaps in.
    if (failed) {
        Box(
            modifier = modifier
                .padding(end = 7.dp)
                .size(38.dp)
                .background(dividerColor(), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.new_user_holder),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.characterColor)
            )
        }
    } else {
        // onLoadError only flips the failed flag; the next recomposition then takes the fallback
        // branch above.
        AsyncImage(
            modifier = modifier
                .padding(end = 7.dp)
                .size(38.dp),
            url = url,
            placeholderRes = R.drawable.new_user_holder,
            transformation = CircleCropTransformation(),
            painter = painterResource(R.drawable.new_user_holder),
            onLoadError = { failed = true }
        )
    }
}

/**
 * Lays out a list row: the leadingIcon slot, a title column, then a weighted area holding
 * date/time on the left and amount on the right. The default amountColor is worked out inside the
 * composable, so it also follows the theme.
 */
@Composable
fun UsageHistoryItem(
    index: Int,
    title: String,
    subTitle: String,
    @DrawableRes iconResId: Int? = null,
    date: String,
    time: String,
    @DrawableRes trailingIconResId: Int? = null,
    amount: String,
    subAmount: String,
    amountColor: Color = if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.postPaidColor),
    leadingIcon: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Index 0 draws no divider, so dividers appear only between rows; each has 16dp above and
        // below.
        if (index != 0) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = dividerColor()
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

           leadingIcon()

            // Inside a Row, fixed-width children are measured in order against the width still
            // left, so this column takes 35% of what remains after leadingIcon. For example, a
            // 360dp row with a 45dp icon leaves 315dp, giving a title column of about 110dp.
            Column(
                modifier = Modifier.fillMaxWidth(0.35f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight with fill = false lets a long title shrink and ellipsize so the
                    // optional icon after it stays visible, while a short title does not stretch
                    // and the icon sits right after the text.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, fill = false),
                        color = if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.postPaidColor),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.textSm
                    )
                    iconResId?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                // A blank subtitle is left out entirely rather than drawn empty, so the column
                // shrinks to one line and stays vertically centred.
                if(subTitle.isNotBlank()) {
                    Text(
                        text = subTitle,
                        color = rowColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.textXs
                    )
                }
            }

            Spacer(modifier = Modifier.width(4.dp))

            // The weight makes this block take all width left after leadingIcon, the title column
            // and the 4dp spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because only this column is weighted in the inner row, the amount column is
                // measured first at its natural width, and a long amount narrows date and time,
                // which then ellipsize.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = date,
                        color = if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.postPaidColor),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.textSmLight
                    )

                    Row {
                        Text(
                            text = time,
                            color = rowColor(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.textXs
                        )
                        // The optional trailing image is drawn at 10dp by 8dp right after the time
                        // text.
                        trailingIconResId?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null,
                                modifier = Modifier.size(width = 10.dp, height = 8.dp)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // Right-aligned so the amount and sub-amount line up on the trailing edge across
                // rows.
                Column(
                    modifier = Modifier.padding(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = amount,
                        color = amountColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.textSmLight
                    )
                    // As with the subtitle, a blank sub-amount is omitted so the amount alone is
                    // centred.
                    if(subAmount.isNotBlank()) {
                        Text(
                            text = subAmount,
                            color = rowColor(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.textXs
                        )
                    }
                }
            }
        }
    }
}


/**
 * Skeleton row shown while history loads: a square block and three equally weighted columns, each
 * with a taller bar over a shorter one, in the same order as UsageHistoryItem. topSpacer plays the
 * part of index: zero means no gap above.
 */
@Composable
fun UsageHistoryItemShimmer(topSpacer: Int, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        if (topSpacer != 0) {
            // A Spacer with only 16dp vertical padding is 32dp tall, close to the divider's 16dp
            // above and below in the real row.
            Spacer(modifier = Modifier.padding(vertical = 16.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon placeholder
            ShimmerBlock(width = 24, height = 24)

            // Column with two text placeholders
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The taller and shorter bars follow the title and subtitle lines of the real row.
                ShimmerBlock(width = 60, height = 16)
                ShimmerBlock(width = 40, height = 12)
            }

            // Col 2 placeholder
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The second column stands where date and time sit in the real row.
                ShimmerBlock(width = 36, height = 16)
                ShimmerBlock(width = 50, height = 12)
            }

            // Col 3 placeholder
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End
            ) {
                // End alignment puts these bars on the trailing edge, like the amount column.
                ShimmerBlock(width = 40, height = 16)
                ShimmerBlock(width = 50, height = 12)
            }
        }
    }
}
