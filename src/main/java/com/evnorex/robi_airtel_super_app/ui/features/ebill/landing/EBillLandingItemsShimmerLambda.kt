/*
 * Draws one placeholder row out of ShimmerBlock shapes: a small square on the left and, beside it,
 * two stacked bars of different widths. Because it extends ColumnScope, it can only be called from
 * inside a Column, and each call adds exactly one such row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

@Composable
fun ColumnScope.EBillLandingItemsShimmerLambda() {
    // Padding is 16 dp on every side; top alignment keeps the square level with the first bar
    // instead of centering it against both bars.
    Row(
        Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 22 dp square with every corner rounded by 4 dp, the same radius the bars use.
        ShimmerBlock(
            width = 22.dp,
            height = 22.dp,
            topStart = 4.dp,
            topEnd = 4.dp,
            bottomStart = 4.dp,
            bottomEnd = 4.dp
        )
        // Keeps a 10 dp gap between the square and the bars.
        Spacer(
            modifier = Modifier.width(10.dp)
        )
        // fillMaxWidth gives this column all of the row width left after 22 + 10 = 32 dp, while
        // the bars keep their own fixed widths.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ShimmerBlock(
                width = 100.dp,
                height = 20.dp,
                topStart = 4.dp,
                topEnd = 4.dp,
                bottomStart = 4.dp,
                bottomEnd = 4.dp
            )
            // With only 2 dp between the 20 dp and 14 dp bars, the column is 36 dp tall, taller
            // than the 22 dp square beside it.
            Spacer(modifier = Modifier.height(2.dp))
            ShimmerBlock(
                width = 180.dp,
                height = 14.dp,
                topStart = 4.dp,
                topEnd = 4.dp,
                bottomStart = 4.dp,
                bottomEnd = 4.dp
            )
        }
    }
}
