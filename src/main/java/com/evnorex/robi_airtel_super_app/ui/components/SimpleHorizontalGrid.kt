/*
 * Lays out a list as a Column of Rows and calls the content lambda once per cell with the item at
 * that cell's row-major index, or with null once the index runs past the list.
 * SimpleHorizontalGrid takes fixed counts, while TwoRowHorizontalGrid puts two cells in each Row
 * and derives the Row count from the list size.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.math.ceil

@Composable
fun <T> SimpleHorizontalGrid(
    columns: Int,
    rows: Int,
    items: List<T>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    content: @Composable RowScope.(T?) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        // The outer loop makes `columns` Rows with `rows` cells each. With columns=2, rows=3 and
        // five items, the second Row asks for indexes 3, 4 and 5, so index 5 yields null, and any
        // items past columns*rows are never shown.
        repeat(columns) { columnIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = horizontalArrangement
            ) {
                repeat(rows) { rowIndex ->
                    val item = items.getOrNull(columnIndex * rows + rowIndex)
                    content(item)
                }
            }
        }
    }
}

@Composable
fun <T> TwoRowHorizontalGrid(
    items: List<T>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable RowScope.(T?) -> Unit
) {
    val columns = 2
    // Rounds up so an odd leftover still gets its own Row. With 5 items this gives ceil(2.5)=3
    // Rows, the last holding index 4 and a null; an empty list gives 0 Rows.
    val rowCount = ceil(items.size / columns.toFloat()).toInt()

    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = horizontalArrangement
            ) {
                repeat(columns) { columnIndex ->
                    val item = items.getOrNull(rowIndex * columns + columnIndex)
                    content(item)
                }
            }
        }
    }
}
