package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Primary CTA. Disabled (`onClick == null`) while the list is empty so the
 * button renders in its disabled state.
 */
internal fun ContinueCta(
    onContinue: () -> Unit,
    continueLabel: String,
    countries: State<List<ItemResponse>>,
): @Composable () -> Unit = {
    PrimaryCta(
        modifier =
            Modifier
                .padding(horizontal = 38.dp, vertical = 20.dp)
                .fillMaxWidth(),
        onClick = if (countries.value.isNotEmpty()) onContinue else null,
        text = continueLabel,
    )
}
