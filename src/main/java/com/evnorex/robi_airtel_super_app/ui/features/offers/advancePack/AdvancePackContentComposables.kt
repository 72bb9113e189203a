/*
 * Holds two reusable composable lambdas that render full-width title and subtitle text for the
 * advance pack screen, each styled from theme typography and brand colours.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

internal val advancePackTitleLambda: @Composable (String) -> Unit = { title ->
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * The colour is merged into the bodyMedium style with copy instead of being passed to Text as a
 * separate colour argument.
 */
internal val advancePackSubtitleLambda: @Composable (String) -> Unit = { subtitle ->
    Text(
        text = subtitle,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyMedium.copy(color = rowColor())
    )
}
