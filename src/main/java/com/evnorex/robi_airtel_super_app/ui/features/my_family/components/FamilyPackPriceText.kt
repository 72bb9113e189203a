/*
 * Renders a family pack's price as one hint-coloured text line in the pack price style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.theme.packPriceStyle

@Composable
fun FamilyPackPriceText(uiModel: FamilyPackUiModel) {
    // The currency sign and a space go before whatever formatNumber returns for uiModel.price.
    Text(
        text = "৳ ${uiModel.price.formatNumber()}",
        color = hintColor(),
        style = MaterialTheme.typography.packPriceStyle,
    )
}
