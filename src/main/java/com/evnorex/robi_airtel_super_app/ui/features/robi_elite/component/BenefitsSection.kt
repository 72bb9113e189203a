/*
 * Draws a titled list of benefits. BenefitsSection stacks a full-width header, a 16dp gap and then
 * BenefitList in one column, passing expanded as false. BenefitList emits one column per benefit,
 * with a gap before the first and a divider before each later one. Each row pairs the benefit's
 * title with either its value text or an icon showing whether it is available.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.headerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.BenefitUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.headerTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.rowTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * The caller's modifier is applied only to the outer column; the header and list build their own
 * modifiers.
 */
@Composable
fun BenefitsSection(
    title: String,
    list: ImmutableList<BenefitUiModel>?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headerTextStyle(),
            color = headerColor()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A null list passes through, and BenefitList then draws nothing under the header.
        BenefitList(list = list, expanded = false)
    }
}

// The flag is not read by the list layout.
@Composable
fun BenefitList(
    list: ImmutableList<BenefitUiModel>?,
    expanded: Boolean,
) {
    // The safe calls skip all drawing when either the wrapper or its value is null, and an empty
    // list also draws nothing.
    list?.value?.forEachIndexed { index, baseBenefitUiModel ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 12dp vertical padding adds 24dp of space around each divider line, on top of the
            // divider's own thickness.
            val dividerModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)

            // Only the first item gets a spacer, so dividers appear only between items; for three
            // benefits that gives one 16dp spacer and two dividers.
            if (index == 0) {
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                HorizontalDivider(
                    modifier = dividerModifier,
                    color = dividerColor()
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width left over after the trailing value or icon,
                // which pushes that element to the row's end edge.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = baseBenefitUiModel.title,
                    style = MaterialTheme.typography.rowTextStyle(),
                    color = rowColor()
                )

                // isNotBlank treats whitespace-only values like empty ones, so a value of " "
                // shows the icon instead of text.
                if (baseBenefitUiModel.value.isNotBlank()) {
                    Text(
                        text = baseBenefitUiModel.value,
                        color = colorResource(R.color.brand_green),
                        style = MaterialTheme.typography.textSmBold
                    )
                } else {
                    // The same available flag picks both the drawable and its tint, a green tick
                    // when true and a cross in the disabled colour when false; contentDescription
                    // is null, so accessibility services skip the icon.
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(
                            if (baseBenefitUiModel.available) R.drawable.robi_elite_tick
                            else R.drawable.cross
                        ), contentDescription = null,
                        tint = colorResource(
                            if (baseBenefitUiModel.available) R.color.brand_green
                            else R.color.text_disabled
                        )
                    )
                }
            }
        }
    }
}

/**
 * lazy runs its block once, on the first read of value, and caches the result, which here is Unit.
 */
val lazyCallback = lazy {
    Unit
}
