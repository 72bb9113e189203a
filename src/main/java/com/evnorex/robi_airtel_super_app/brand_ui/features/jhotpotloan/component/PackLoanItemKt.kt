/*
 * Draws one loan offer as a rounded, shadowed card, and a loading version of the same card.
 * PackLoanItem reads volume, validity and the amount's display string from a LoanDataItem, shows
 * an empty string for any that is null, and passes the caller's onClick to the Surface.
 * PackLoanItemShimmer repeats the same surface, padding and row and column structure, with the
 * icons left in place. Plain coloured boxes fill the spots where the text would go, and
 * rasaShimmer is applied to the card. Neither function holds state. Everything comes from the
 * caller's modifier, the data item and theme lookups made during composition.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.common.base.itemTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Shows a loan offer card. The whole card is the click target, because onClick goes to Surface
 * rather than to a child. A dark blue shadow, offset 2dp down and blurred 2dp, is chained onto the
 * caller's modifier, so anything the caller set stays in effect.
 */
@Composable
fun PackLoanItem(
    modifier: Modifier,
    loanData: LoanDataItem,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier.shadow(
            color = colorResource(R.color.dark_blue),
            offsetY = 2.dp,
            blurRadius = 2.dp
        ),
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = outlineColor(),
        border = BorderStroke(1.dp, backgroundColor()),
    ) {
        // Lays out the card's content inside 16dp horizontal and 12dp vertical padding. Children
        // align to the top unless they override it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this column all the width the right-hand amount row does not use.
            // That pushes the amount and arrow to the end edge of the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null volume shows as empty text. Long values are cut to one line with an
                // ellipsis, so the card height does not grow.
                Text(
                    loanData.volume ?: "",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = hintColor(),
                    style = MaterialTheme.itemTitleStyle(),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_jazz_green_coin_18dp),
                        contentDescription = null,
                        tint = rowColor()
                    )
                    // The 16dp end padding makes a long, ellipsized validity stop 16dp short of
                    // the column's end.
                    Text(
                        modifier = Modifier.padding(end = 16.dp),
                        text = loanData.validity ?: "",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = rowColor(),
                        style = MaterialTheme.typography.textSmMedium,
                    )
                }
            }
            // Alignment.Bottom overrides the parent row's Top alignment for this child only. It
            // places the amount and arrow at the bottom of the card.
            Row(
                modifier = Modifier.align(Alignment.Bottom),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The text is empty when amount is null or when its displayString is null.
                Text(
                    loanData.amount?.displayString ?: "",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = hintColor(),
                    style = MaterialTheme.typography.textSmLight,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    tint = hintColor()
                )
            }
        }
    }
}

/**
 * Loading version of PackLoanItem. It passes no onClick to Surface, so it cannot be tapped. Its
 * shadow colour goes through pickByTheme with Color.Transparent, unlike the fixed dark blue used
 * by PackLoanItem.
 */
@Composable
fun PackLoanItemShimmer(modifier: Modifier) {
    Surface(
        modifier = modifier.rasaShimmer()
            .shadow(
                color = colorResource(R.color.dark_blue).pickByTheme(Color.Transparent),
                offsetY = 2.dp,
                blurRadius = 2.dp
            ),
        shape = RoundedCornerShape(8.dp),
        color = outlineColor(),
        border = BorderStroke(1.dp, backgroundColor()),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A 54 by 24dp box with 5dp corners sits in the slot of the volume title.
                Box(
                    modifier = Modifier
                        .size(width = 54.dp, height = 24.dp)
                        .background(menuTextColor(), RoundedCornerShape(5.dp))
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The coin icon is drawn as in the loaded card, so only the text slots change.
                    Icon(
                        painter = painterResource(R.drawable.ic_jazz_green_coin_18dp),
                        contentDescription = null,
                        tint = rowColor()
                    )
                    // RoundedCornerShape(50) uses an integer percent. At a height of 20dp, that
                    // gives a 10dp radius and fully rounded pill ends.
                    Box(
                        modifier = Modifier
                            .size(width = 49.dp, height = 20.dp)
                            .background(menuTextColor(), RoundedCornerShape(50))
                    )
                }
            }
            Row(
                modifier = Modifier.align(Alignment.Bottom),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A 45 by 20dp pill sits in the slot of the amount text. It stays at the bottom
                // because of the row's Alignment.Bottom.
                Box(
                    modifier = Modifier
                        .size(width = 45.dp, height = 20.dp)
                        .background(menuTextColor(), RoundedCornerShape(50))
                )
                // The arrow uses the same hintColor tint as the loaded card.
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    tint = hintColor()
                )
            }
        }
    }
}
