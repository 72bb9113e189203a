/*
 * Holds three composable lambdas that draw a loading placeholder of a purchase card and a preview.
 * contentLambda stacks four parts inside 20dp horizontal and 24dp vertical padding: a header row
 * of two grey rounded boxes, a divider, two columns of icon badges, and the expiry text above a
 * horizontal row of four placeholder squares. badgeLambda supplies those squares, so changing its
 * size or shape changes every square in that row. The lambdas keep no state and each one can be
 * invoked on its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

val EasyPlanPurchaseCardComposables = object {
    // The index is ignored, so every item is the same 24dp grey square. The receiver and parameter
    // types match the itemContent type of LazyListScope.items, which lets the LazyRow below pass
    // this lambda in directly.
    val badgeLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Box(
            Modifier
                .size(24.dp)
                .background(
                    colorResource(R.color.skeleton_color),
                    shape = RoundedCornerShape(5.dp)
                )
        )
    }
    // The four sections are laid out top to bottom in the order written. Their spacing comes from
    // the divider's 21dp vertical padding and the 21dp top padding of the plan info column.
    val contentLambda: @Composable () -> Unit = {
        // ---------- Content ----------
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ────────────────────────────────────────────────
            //  Header Section
            // ────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This grey box stands in for the left-hand header text. SpaceBetween pushes the
                // 63dp box to the far edge, so the gap between the two boxes grows with the card
                // width.
                Box(
                    Modifier
                        .size(width = 155.dp, height = 25.dp)
                        .background(
                            colorResource(R.color.skeleton_color),
                            shape = RoundedCornerShape(5.dp)
                        )
                )

                Box(
                    Modifier
                        .size(width = 63.dp, height = 25.dp)
                        .background(
                            colorResource(R.color.skeleton_color),
                            shape = RoundedCornerShape(5.dp)
                        )
                )
            }

            // ────────────────────────────────────────────────
            //  Usage Balance Section
            // ────────────────────────────────────────────────
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 21.dp),
                thickness = 1.dp,
                color = colorResource(R.color.divider_color)
            )

            // Both columns get weight 1f, so they split the row width equally. For example, on a
            // 360dp screen the row is 360 − 40 = 320dp wide after the padding, giving each column
            // 160dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left column
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each column holds three badges spaced 16dp apart, so both columns are the
                    // same height and their rows line up across.
                    IconBadge(imageRes = R.drawable.ic_call_icon_with_plus)
                    IconBadge(imageRes = R.drawable.ic_sms_icon_with_plus)
                    IconBadge(imageRes = R.drawable.ic_data_icon_with_plus)
                }

                // Right column
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These three badges sit in the right half, in the same vertical positions as
                    // the left column's badges.
                    IconBadge(imageRes = R.drawable.ic_fb_logo_with_plus)
                    IconBadge(imageRes = R.drawable.ic_data_balance_with_plus)
                    IconBadge(imageRes = R.drawable.ic_balance_logo)
                }
            }

            // ────────────────────────────────────────────────
            //  Plan Info Section
            // ────────────────────────────────────────────────
            Column(
                modifier = Modifier.padding(top = 21.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This is the only real text in the card, and everything else here is a
                // placeholder. Its colour comes from rowColor().
                Text(
                    text = stringResource(R.string.purchase_sec_expire_info),
                    color = rowColor(),
                    style = MaterialTheme.typography.textSmMedium
                )

                // items(4) calls badgeLambda for indices 0 to 3. With 8.67dp gaps, the row
                // measures 4 × 24 + 3 × 8.67 = 122.01dp. That fits on screen, so the row never
                // needs to scroll.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.67.dp)) {
                    // Skeleton placeholders
                    items(4, itemContent = badgeLambda)
                }
            }
        }
    }
    // Renders EasyPlanPurchaseCard with fixed literal arguments, so the card can be viewed without
    // live data.
    val previewLambda: @Composable () -> Unit = {
        listOf(
            Images(
                "https://static-dev.example/images/package/subscription/bongo.png",
                "https://static-dev.example/images/package/subscription/bongo.png"
            ),
            Images(
                "https://static-dev.example/images/package/subscription/binge.png",
                "https://static-dev.example/images/package/subscription/binge.png"
            ),
            Images(
                "https://static-dev.example/images/package/subscription/hoichoi.png",
                "https://static-dev.example/images/package/subscription/hoichoi.png"
            ),
            Images(
                "https://static-dev.example/images/package/subscription/rabbithole.png",
                "https://static-dev.example/images/package/subscription/rabbithole.png"
            )
        )
        EasyPlanPurchaseCard("EasyPlan", null, true, false, 0f, null)
    }
}
