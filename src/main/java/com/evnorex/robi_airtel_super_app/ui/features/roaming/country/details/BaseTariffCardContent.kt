/*
 * Lays out the body of a roaming base tariff card: a header row with a title in the hint color and
 * a second, smaller text in the row color, then a grid built from the list given at construction.
 * Each call of invoke places both parts inside one padded Column, and the list is only read.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.themeTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.BaseTariffItem
import com.evnorex.robi_airtel_super_app.ui.components.TwoRowHorizontalGrid
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

// Body of the base tariff card: a header row followed by the grid of tariff items.
internal class BaseTariffCardContent(
    private val items: List<BaseTariffItem?>
) {
    /**
     * Items go to TwoRowHorizontalGrid unchanged, nulls included, and each one is drawn by
     * tariffItemLambda.
     */
    @Composable
    operator fun invoke() {
        // The 20dp horizontal padding and the 20dp top and 24dp bottom padding stack around the
        // content. spacedBy(20dp) adds space only between children, so with two children there is
        // a single 20dp gap, between the header row and the grid. CenterHorizontally only moves
        // children narrower than the column. The header row fills the width, so its texts stay at
        // the start, while a narrower grid would be centered.
        Column (
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(
                    top =  20.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Row (
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            text = stringResource(R.string.baseTariffHeaderTitle),
                            color = hintColor(),
                            style = MaterialTheme.themeTextStyle()
                        )
                        Text(
                            text = stringResource(R.string.tva),
                            color = rowColor(),
                            style = MaterialTheme.typography.textXs
                        )
                    }
                )
                TwoRowHorizontalGrid(
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.Start,
                    items = items,
                    content = tariffItemLambda
                )
            }
        )
    }
}
