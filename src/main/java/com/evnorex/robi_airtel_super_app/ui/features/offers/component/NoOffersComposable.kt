/*
 * Shows an empty-offers message as a column centred horizontally and stacked from the top. The
 * first line is a fixed label, and the second line's text is chosen by showAlternate.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/**
 * The caller must pass modifier; only showAlternate has a default. With the default of false, the
 * longer pointer to another tab is shown.
 */
@Composable
fun NoOffersComposable(modifier: Modifier, showAlternate: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.no_offers),
            color = rowColor(),
            style = ThemeTextRoles.bodyLabelStyle(MaterialTheme)
        )

        // Only this line is centre-aligned, so long text that wraps stays centred under the label.
        Text(
            text = stringResource(if (showAlternate) R.string.check_another_tab else R.string.you_can_check_offers_from_another_tab),
            color = rowColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textSm
        )
    }
}
