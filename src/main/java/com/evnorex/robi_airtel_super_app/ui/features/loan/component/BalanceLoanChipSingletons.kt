/*
 * Holds two stored composable lambdas. The first draws a row with a rounded bar and a drawer icon,
 * both coloured by menuTextColor(). The second calls BalanceLoanChip with sample arguments, and
 * the preview wrapper renders it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor

object BalanceLoanChipSingletons {
    val iconChipLambda: @Composable () -> Unit =
        @Composable {
            Row(
                modifier = Modifier.padding(12.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The bar is 43x10 dp and RoundedCornerShape(50) rounds its corners by 50 percent,
                // so the 10 dp height gives fully rounded 5 dp ends.
                Box(
                    modifier = Modifier
                        .size(43.dp, 10.dp)
                        .background(menuTextColor(), RoundedCornerShape(50)),
                )
                // A null contentDescription leaves the icon out of accessibility announcements, so
                // it is treated as decoration.
                Icon(
                    painter = painterResource(id = R.drawable.ic_menu_drawer_button),
                    contentDescription = null,
                    tint = menuTextColor(),
                )
            }
        }

    val previewChipLambda: @Composable () -> Unit =
        @Composable {
            // remember keeps one no-op lambda across recompositions, so the chip receives the same
            // onClick instance each time.
            val onClick: () -> Unit = remember { {} }
            BalanceLoanChip(null, "he he", onClick = onClick)
        }
}
