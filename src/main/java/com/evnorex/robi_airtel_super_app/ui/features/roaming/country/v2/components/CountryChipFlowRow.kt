/*
 * Lays out country models as pill-shaped assist chips that wrap onto new lines. Each tap passes
 * that chip's own country back to the caller. Flags are optional; when shown, the rounded flag is
 * used first and the plain flag only when the rounded one is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/** The countries as wrapping chips (with their round flags when [showFlags]); a tap reports the country. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CountryChipFlowRow(
    modifier: Modifier,
    countries: List<CountryUiModel>,
    showFlags: Boolean,
    onCountrySelected: (CountryUiModel) -> Unit,
) {
    // FlowRow puts as many chips on a line as fit and moves the rest to new lines, with 8 dp
    // between chips both across and down. An empty list draws nothing.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip's click lambda captures the country of that iteration, so a tap reports that
        // chip's model. RoundedCornerShape(50) rounds each corner by 50 percent of the chip's
        // shorter side, which gives pill ends. With showFlags false, the leading icon is null and
        // the chip is built without one.
        countries.forEach { country ->
            AssistChip(
                onClick = { onCountrySelected(country) },
                label = { Text(text = country.countryName) },
                shape = RoundedCornerShape(50),
                leadingIcon = if (showFlags) {
                    {
                        (country.roundedFlag ?: country.flag).ToComposable(
                            modifier = Modifier.size(20.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                } else null
            )
        }
    }
}
