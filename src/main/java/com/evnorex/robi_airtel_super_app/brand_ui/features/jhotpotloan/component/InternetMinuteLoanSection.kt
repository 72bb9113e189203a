/*
 * Renders pack loan offers as a vertical list of full-width items inside a shadowed, rounded card
 * tinted with the icon color. While isLoading is true, the card is shimmered and one placeholder
 * item is shown. Otherwise, each LoanDataItem becomes a PackLoanItem whose click passes that item
 * back.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun InternetMinuteLoanSection(
    packLoan: List<LoanDataItem> = emptyList(),
    isLoading: Boolean = false,
    onItemClick: (LoanDataItem) -> Unit = {}
) {
    // Shimmer comes first in the chain, and full width and shadow are layered on top of it; when
    // not loading, the plain Modifier leaves only those two.
    val cardModifier = if (isLoading) {
        Modifier.rasaShimmer()
    } else {
        Modifier
    }
    Surface(
        modifier = cardModifier
            .fillMaxWidth()
            .shadow(
                color = pickByTheme(Color(0x1AB4B4B4), Color.White),
                blurRadius = 10.dp
            ),
        shape = RoundedCornerShape(16.dp),
        color = iconColor()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (isLoading) {
                PackLoanItemShimmer(Modifier)
            } else {
                // An empty list leaves only the padded card with no rows.
                packLoan.forEach { item ->
                    PackLoanItem(
                        modifier = Modifier.fillMaxWidth(),
                        loanData = item,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}
