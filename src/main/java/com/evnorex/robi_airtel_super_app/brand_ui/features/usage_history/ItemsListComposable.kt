/*
 * Renders a generic usage list in one of three states chosen by a single nullable input. A null
 * input shows a loading placeholder list, an empty list shows a centred no-data message, and a
 * non-empty list passes each element and its index to the caller's content lambda.
 * ItemsListComposable picks the state and hands off to ShimmerList or EmptyState. Both list paths
 * wrap a LazyColumn in the same fading GradientBox, so the frame stays put when data arrives and
 * only the rows change.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.UsageHistoryItemShimmer
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import unnamed.GradientBox

/**
 * Shows usage rows through content, shimmer placeholders while items is null, or an
 * empty-state message when its list is empty.
 */
@Composable
fun <T> ItemsListComposable(
    items: ImmutableList<T>?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    content: @Composable (index: Int, item: T) -> Unit
) {
    // A null list shows shimmer placeholders instead of items
    if (items == null) {
        ShimmerList(modifier, contentPadding)
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // Emptiness is tested on items.value, and the empty case drops the gradient frame
            // entirely in favour of the message.
            if (items.value.isNotEmpty()) {
                GradientBox(
                    shape = RectangleShape,
                    brush = Brush.verticalGradient(
                        listOf(outlineColor(), outlineColor().copy(alpha = 0.5f))
                    )
                ) {
                    val usageHistory = items
                    // contentPadding is applied inside the scrolling area, matching the padding
                    // ShimmerList uses.
                    LazyColumn(contentPadding = contentPadding) {
                        // index is the item's position in items.value.
                        itemsIndexed(usageHistory.value) { index, item ->
                            content(index, item)
                        }
                    }
                }
            } else {
                // EmptyState gets a fresh Modifier rather than the caller's, because the caller's
                // modifier is already applied to the enclosing Column.
                EmptyState(modifier = Modifier.padding(top = 24.dp).fillMaxWidth())
            }
        }
    }
}

/**
 * Stacks two centred texts from string resources, both in rowColor. Only the second sets
 * TextAlign.Center, so its lines stay centred if it wraps.
 */
@Composable
fun EmptyState(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.text_no_data_found),
            color = rowColor(),
            style = MaterialTheme.titleTextStyle()
        )

        Text(
            text = stringResource(R.string.text_no_usage_lower_case),
            style = MaterialTheme.typography.textSm,
            color = rowColor(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a fixed number of placeholder rows, whatever number of items later loads.
 */
@Composable
fun ShimmerList(
    modifier: Modifier,
    contentPadding: PaddingValues
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Uses the same gradient and LazyColumn padding as the loaded list, so placeholders fill
        // the same frame while items is null.
        GradientBox(
            shape = RectangleShape,
            brush = Brush.verticalGradient(
                listOf(outlineColor(), outlineColor().copy(alpha = 0.5f))
            )
        ) {
            LazyColumn(contentPadding = contentPadding) {
                // List(6) { it } yields 0 through 5, and each value is passed as topSpacer, so the
                // first row gets 0 and the last gets 5.
                itemsIndexed(List(6) { it }) { index, _ ->
                    UsageHistoryItemShimmer(topSpacer = index)
                }
            }
        }
    }
}
