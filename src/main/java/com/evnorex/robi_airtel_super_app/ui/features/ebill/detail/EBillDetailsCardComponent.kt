/*
 * Renders the bill breakdown as one flat card. Each entry of uiModels becomes an EBillDetailsItem
 * row followed by an inset divider, in list order, and TotalBillRow with the given total string
 * sits below the list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardContainer
import com.evnorex.robi_airtel_super_app.brand_ui.theme.divider

@Composable
fun EBillDetailsCardComponent(uiModels: List<EBillDetailsUiModel>, totalBill: String) {
    // Elevation is 0 dp, so only the cardContainer colour and the 16 dp rounded shape set the card
    // apart from the background.
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = cardContainer(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Rows are built by index over uiModels. Every row gets a divider, including the last
            // one, so the final entry is also separated from the total row.
            LazyColumn(
                content = {
                    items(uiModels.size) { index ->
                        EBillDetailsItem(uiModels[index])
                        // The 16 dp horizontal padding keeps each divider short of the card edges.
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = divider()
                        )
                    }
                }
            )

            TotalBillRow(totalBill)
        }
    }
}
