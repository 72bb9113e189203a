/*
 * Draws an easy-plan purchase card in Compose, or a shimmering placeholder of the same shape and
 * colour while the card model is null. EasyPlanPurchaseCard chooses between the two. The full card
 * turns the model's fields into value and icon pairs and lays them out as chips, two per row,
 * under a title and amount header. It then adds an optional subscription strip and, under strict
 * conditions, a loan component. The width value and both Float callbacks go unchanged to
 * renderLoanComponent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.components.loan.renderLoanComponent
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.chipTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * Can only be called inside a FlowRow, because weight(1f) comes from FlowRowScope. Weighted chips
 * split the row's width between them, so two chips in a row each get half. A chip alone on the
 * last row gets the whole row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.FlowChip(
    iconRes: Int,
    text: String
) {
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = rowColor(),
            modifier = Modifier.size(18.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.chipTextStyle(),
            color = rowColor()
        )
    }
}

/**
 * Shows the same 18 dp tinted icon as FlowChip, but followed by a fixed 60 by 10 dp rounded bar in
 * colorText5 instead of text.
 */
@Composable
fun IconBadge(iconRes: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = rowColor(),
            modifier = Modifier.size(18.dp)
        )
        Box(
            modifier = Modifier
                .size(60.dp, 10.dp)
                .background(colorResource(R.color.colorText5), RoundedCornerShape(5.dp))
        )
    }
}

/**
 * Uses the same 16 dp corners and outlineColor as the real card, with no content, and applies
 * rasaShimmer to the given modifier.
 */
@Composable
private fun PurchaseCardBackground(modifier: Modifier = Modifier) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = outlineColor(),
        modifier = modifier.rasaShimmer()
    ) {}
}

/**
 * A null card shows only the background. Title, width, loanDetails and both callbacks are ignored
 * until a card is present. The background gets the default modifier, so its size comes only from
 * what contains it.
 */
@Composable
internal fun EasyPlanPurchaseCard(
    title: String,
    card: EasyPlanCardUiModel?,
    isSelected: Boolean,
    isFreeEasyPlan: Boolean = false,
    width: Float,
    loanDetails: LoanDetails?,
    onClick: (Float) -> Unit = {},
    onAction: (Float) -> Unit = {}
) {
    if (card == null) {
        PurchaseCardBackground()
    } else {
        EasyPlanPurchaseCardImpl(
            title = title,
            card = card,
            isSelected = isSelected,
            isFreeEasyPlan = isFreeEasyPlan,
            width = width,
            loanDetails = loanDetails,
            onClick = onClick,
            onAction = onAction
        )
    }
}

/**
 * The modifier goes to the outer Surface only. EasyPlanPurchaseCard never passes one, so from
 * there it is always the default.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EasyPlanPurchaseCardImpl(
    modifier: Modifier = Modifier,
    title: String,
    card: EasyPlanCardUiModel,
    isSelected: Boolean,
    isFreeEasyPlan: Boolean,
    width: Float,
    loanDetails: LoanDetails?,
    onClick: (Float) -> Unit,
    onAction: (Float) -> Unit
) {
    // Base features that are always shown
    val baseFeatures = listOf(
        card.validity to R.drawable.ic_calendar,
        card.minute to R.drawable.ic_easy_plan_call,
        card.internet to R.drawable.ic_easy_plan_data,
        card.sms to R.drawable.ic_easy_plan_msg,
        card.unlimited to R.drawable.ic_easy_plan_ben
    )

    // Build the features list conditionally
    val features = if (isSelected) {
        // Selection adds easyPoint as a sixth pair. A selected card can therefore show up to three
        // chip rows, and an unselected card up to three with the last row half full.
        buildList {
            addAll(baseFeatures)
            // Add EasyPoint feature only when selected
            add(card.easyPoint to R.drawable.ic_easy_plan_easy_point)
        }
    } else {
        baseFeatures
    }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = outlineColor()
    ) {
        // The column has no padding of its own, so each child adds its own 16 dp sides. It puts 20
        // dp between every child, including the final spacer.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Title and amount header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween pushes the title to the left edge and the amount to the right edge
                // of the padded header.
                Text(
                    text = title,
                    style = MaterialTheme.titleTextStyle(),
                    color = hintColor(),
                )
                Text(
                    text = card.amount,
                    style = MaterialTheme.typography.textLgBold,
                    color = hintColor(),
                )
            }

            // Divider
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = pickByTheme(colorResource(R.color.divider), dividerColor()),
            )

            // Feature chips, two per row
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                maxItemsInEachRow = 2,
            ) {
                // Pairs whose value is null are skipped, so chips pair up by position among the
                // non-null values. For example, with minute null, validity and internet share the
                // first row.
                features.forEach { (value, icon) ->
                    value?.let { FlowChip(icon, it) }
                }
            }

            // Subscription section
            card.subscriptions?.takeIf { it.isNotEmpty() }?.let { subs ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The whole subscription block appears only when subscriptions is non-null and
                    // non-empty. An empty list shows nothing, not an empty heading.
                    Text(
                        text = stringResource(R.string.included_subscriptions),
                        style = MaterialTheme.typography.textSmMedium,
                        color = rowColor(),
                    )

                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.67.dp)) {
                        // Each entry draws itself through ToComposable at 24 dp. The LazyRow lets
                        // a long list scroll sideways instead of wrapping.
                        items(subs) { img ->
                            img.ToComposable(modifier = Modifier.size(24.dp))
                        }
                    }
                }
            }

            // The 1 dp spacer still takes the column's 20 dp gap before it, leaving about 21 dp of
            // space under the last visible section.
            if (loanDetails == null) {
                Spacer(modifier = Modifier.height(1.dp))
            } else {
                val outstandingLoan = loanDetails.outstandingLoan
                // All three conditions must hold. A loan that is absent, or whose value is exactly
                // 0f, falls back to the spacer. So does any non-free plan, whatever its loan.
                if (outstandingLoan != null && outstandingLoan.value != 0f && isFreeEasyPlan) {
                    // onClick is passed as addWithPackPrice and onAction as minusFromPackPrice,
                    // and width is passed as the value argument.
                    renderLoanComponent(
                        loanDetails = loanDetails,
                        value = width,
                        addWithPackPrice = onClick,
                        minusFromPackPrice = onAction
                    )
                } else {
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }
        }
    }
}
