/*
 * Draws a titled card that lists the ways a pack can be bought, one radio-style row per
 * VasPackBuyingOption, with thin dividers between rows. The caller owns the selection: it passes
 * the list and the currently selected option, and a tap on a row or its radio button reports that
 * option back through onBuyingOptionSelect. No selection state is kept here, so the highlighted
 * row changes only when the caller passes a new selectedOption.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
private fun BuyingOptionRow(
    option: VasPackBuyingOption, isSelected: Boolean,
    onOptionSelected: (VasPackBuyingOption) -> Unit,
) {
    // The when is used as a value, so a new VasPackBuyingOption subtype needs a branch here before
    // this compiles.
    val optionName = when (option) {
        is VasPackBuyingOption.Balance -> stringResource(R.string.balance)
        is VasPackBuyingOption.Recharge -> stringResource(R.string.recharge)
    }

    // Keying remember on both option and the callback reuses one lambda instance across
    // recompositions and rebuilds it only when either input changes.
    val onClick = remember(option, onOptionSelected) {
        { onOptionSelected(option) }
    }

    // The row and the radio button share the same onClick, so tapping either one reports the same
    // option.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .debouncedClickable(onClick = onClick)
            .alpha(1f),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        com.evnorex.robi_airtel_super_app.ui.components.radio_button.ThickBorderRadioButton(
            selected = isSelected,
            enabled = true,
            onClick = onClick
        )
        Text(
            text = optionName,
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )
    }
}

@Composable
fun HowWillYouBuyCard(
    modifier: Modifier = Modifier,
    buyingOptions: List<VasPackBuyingOption>,
    selectedOption: VasPackBuyingOption?,
    onBuyingOptionSelect: (VasPackBuyingOption) -> Unit
) {
    TitledContainer(
        modifier = modifier,
        16.dp,
        title = { Text(stringResource(R.string.how_will_you_buy)) }
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    blurRadius = 20.dp,
                    color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
                ),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = outlineColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // A row is selected when its option equals selectedOption. A null selectedOption
            // leaves every row unselected, and equal duplicates in the list would all show as
            // selected.
            buyingOptions.forEachIndexed { index, option ->
                BuyingOptionRow(
                    option = option,
                    isSelected = selectedOption == option,
                    onOptionSelected = onBuyingOptionSelect
                )

                // Dividers go only between rows. With two options, lastIndex is 1, so index 0
                // draws one divider and index 1 draws none. An empty list has lastIndex -1 and
                // draws no rows or dividers.
                if (index < buyingOptions.lastIndex)
                    androidx.compose.material3.HorizontalDivider(
                        modifier = Modifier.padding(vertical = 0.dp, horizontal = 24.dp),
                        thickness = 1.dp,
                        color = dividerColor()
                    )
            }
        }
    }
}
