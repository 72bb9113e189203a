/*
 * Lays out payment methods as a grid of selectable chips. Every method except the one with code
 * "sslcommerz" is split into rows of three equal-width chips. The first "sslcommerz" method, if
 * present, is drawn below them as one full-width chip. Each chip compares its method with
 * `selected` to animate its border, shadow and check mark, and reports taps through `onSelect`, so
 * the caller holds the selection and passes it back. Chips whose method has merchant info show
 * only a wider image, plus a NewPaymentMethodIndicator at the top end while unselected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.NewPaymentMethodIndicator
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Holds no selection state of its own; it only draws `selected` and forwards the tapped method,
 * which may be null, to `onSelect`.
 */
@Composable
fun PaymentMethodGrid(
    modifier: Modifier,
    methods: List<Method?>,
    selected: Method?,
    onSelect: (Method?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Null entries pass the filter because their code is null, so they still get a chip with
        // an empty name. Example: five methods, one of them "sslcommerz", leave four, which chunk
        // into rows of 3 and 1; the lone chip in the second row has weight 1f and so spans the
        // full row.
        val rows = methods
            .filter { it?.code != "sslcommerz" }
            .chunked(3)
        rows.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // isLast is true for the final chip of every row, including a lone chip; it only
                // widens the gap between image and name from 4dp to 8dp.
                row.forEachIndexed { index, method ->
                    PaymentMethodChip(
                        modifier = Modifier.weight(1f),
                        method = method,
                        selected = selected,
                        isLast = index == row.lastIndex,
                        onClick = { onSelect(method) }
                    )
                }
            }
        }
        // Only the first match is shown; any further methods with this code are dropped from both
        // the grid and this slot.
        val row = methods.firstOrNull { it?.code == "sslcommerz" }
        if (row != null) {
            PaymentMethodChip(
                modifier = Modifier.fillMaxWidth(),
                method = row,
                selected = selected,
                isLast = true,
                onClick = { onSelect(row) }
            )
        }
    }
}

@Composable
fun PaymentMethodChip(
    modifier: Modifier,
    method: Method?,
    selected: Method?,
    isLast: Boolean,
    onClick: () -> Unit
) {
    // Uses Method's equality; a null method with a null selection also counts as selected.
    val isSelected = method == selected
    val hasMerchantInfo = method?.merchantInfo != null
    // Holds the indicator's measured width in pixels. It starts at 0, so the indicator is
    // unshifted until onGloballyPositioned first writes its size.
    val width = remember { mutableIntStateOf(0) }

    // Each change of selection springs the border from 0 to 1dp, its colour from transparent to
    // primaryPurple and the shadow from 2dp to 4dp, and springs them back on deselection.
    val borderWidth by animateDpAsState(
        targetValue = if (isSelected) 1.dp else 0.dp,
        animationSpec = spring()
    )

    val borderColor by animateColorAsState(
        targetValue = colorResource(if (isSelected) R.color.primaryPurple else android.R.color.transparent),
        animationSpec = spring()
    )

    val elevation by animateDpAsState(
        targetValue = if (isSelected) 4.dp else 2.dp,
        animationSpec = spring()
    )

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .shadow(
                    elevation = elevation,
                    shape = RoundedCornerShape(8.dp),
                    ambientColor = ChipColor.chipBackgroundColor(),
                    spotColor = ChipColor.chipBackgroundColor()
                )
                .background(outlineColor(), RoundedCornerShape(8.dp))
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .debouncedClickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A merchant method's image is 60x32dp and stretched with FillBounds; any other
            // method's image is 24x24dp with Fit, leaving room for the name.
            ToComposable(
                images = method?.images,
                modifier = Modifier
                    .width(
                        if (hasMerchantInfo) {
                            60.dp
                        } else {
                            24.dp
                        }
                    )
                    .height(
                        if (hasMerchantInfo) {
                            32.dp
                        } else {
                            24.dp
                        }
                    ),
                R.drawable.ic_payment_debit_credit_card,
                contentScale = if (hasMerchantInfo) ContentScale.FillBounds else ContentScale.Fit
            )
            // The name is drawn only for non-merchant methods; a null method or null name gives
            // empty text, kept to one ellipsized line inside the 56dp-high chip.
            if (hasMerchantInfo.not()) {
                Spacer(
                    modifier = Modifier.width(
                        if (isLast) {
                            8.dp
                        } else {
                            4.dp
                        }
                    )
                )
                Text(
                    text = method?.name ?: "",
                    color = hintColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (isSelected) {
                val indicatorAlpha by animateFloatAsState(
                    targetValue = if (isSelected) 1f else 0f,
                    animationSpec = spring()
                )
                // An 8dp gap separates the content from the 20dp check mark, which is composed
                // only while this chip is selected.
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer { alpha = indicatorAlpha }
                )
            }
        }
        // The indicator is shown only on unselected chips for merchant methods, so it disappears
        // once the chip is chosen.
        if (hasMerchantInfo && !isSelected) {
            NewPaymentMethodIndicator(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .onGloballyPositioned {
                        // Saves the indicator's own width, which the offset below reads on a later
                        // layout pass.
                        width.intValue = it.size.width
                    }
                    .offset {
                        // Shifts the indicator right by its own width. Example: a 40px-wide
                        // indicator aligned at TopEnd moves 40px right, so its left edge sits at
                        // the chip's right edge.
                        IntOffset(x = width.intValue, y = 0)
                    }
            )
        }
    }
}
