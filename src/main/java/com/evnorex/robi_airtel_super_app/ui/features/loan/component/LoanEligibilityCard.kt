/*
 * Draws the loan eligibility card as a rounded, shadowed Surface. LoanEligibilityCard shows
 * eligibilityCardLambda for a real model. When the model is null, it falls back to
 * LoanEligibilityEmptyCard, which renders the same inner layout from a default LoanProfileModel
 * with rasaShimmer applied. eligibilityCardLambda stacks ProfileHeader above one row that holds up
 * to three LoanAmountRow columns, one for each loanProfile amount that is present.
 * LoanEligibilityShimmer is a separate pair of fixed-size blocks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanProfileModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun LoanEligibilityCard(modifier: Modifier, model: LoanProfileModel?) {

    // A null model returns early into the empty card, so the Surface below only ever receives a
    // non-null model.
    if (model == null) {
        LoanEligibilityEmptyCard(modifier)
        return
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                blurRadius = 10.dp,
                color = pickByTheme(light = Color(0x1AB4B4B4), dark = Color.Transparent)
            ),
        color = outlineColor(),
        shape = RoundedCornerShape(15.dp)

    ) {
        eligibilityCardLambda(model = model)
    }
}

@Composable
fun LoanAmountRow(modifier: Modifier = Modifier, title: String, displayValue: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // The title is capped at one line with an ellipsis. The value below has no line limit, so
        // a long displayValue can wrap.
        Text(
            text = title,
            color = rowColor(),
            style = MaterialTheme.typography.textMdBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = displayValue,

            color = hintColor(),
            style = MaterialTheme.typography.textLgBold
        )

    }


}


@Composable
fun LoanEligibilityShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // The caller's modifier is applied to the Column and to both Boxes, so any size or padding
        // in it also reaches each block.
        Box(
            modifier = modifier
                .size(100.dp, 20.dp)
                .background(
                    menuTextColor(), RoundedCornerShape(50)
                )
        )
        Box(
            modifier = modifier
                .size(57.dp, 29.dp)
                .background(
                    menuTextColor(), RoundedCornerShape(5.dp)
                )
        )
    }

}

@Composable
private fun eligibilityCardLambda(model: LoanProfileModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.5.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Name, msisdn and profilePic are passed through unchanged.
        ProfileHeader(model.name, model.msisdn, model.profilePic)




        // SpaceBetween spreads however many amounts are present. One sits at the start, two go to
        // the edges, and three place the middle one between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {


            // Each amount column appears only when both loanProfile and that field are non-null. A
            // null title or displayString is shown as an empty string.
            model.loanProfile?.totalEligibleAmount?.let {
                LoanAmountRow(
                    title = it.title ?: "",
                    displayValue = it.displayString ?: ""
                )
            }
            model.loanProfile?.currentLimit?.let {
                LoanAmountRow(
                    title = it.title ?: "",
                    displayValue = it.displayString ?: ""
                )
            }

            model.loanProfile?.loanBalance?.let {
                LoanAmountRow(
                    title = it.title ?: "", displayValue = it.displayString ?: ""
                )
            }


        }
    }
}

@Composable
fun LoanEligibilityEmptyCard(modifier: Modifier) {
    // The shimmer is applied before fillMaxWidth and shadow, so it sits first in the modifier
    // chain.
    Surface(
        modifier = modifier
            .rasaShimmer()
            .fillMaxWidth()
            .shadow(
                blurRadius = 10.dp,
                color = pickByTheme(light = Color(0x1AB4B4B4), dark = Color.Transparent)
            ),

        color = outlineColor(),
        shape = RoundedCornerShape(15.dp),

        ) {
        // A default-constructed model lets the placeholder reuse the real card layout, so it
        // follows that card's structure.
        eligibilityCardLambda(model = LoanProfileModel())
    }
}
