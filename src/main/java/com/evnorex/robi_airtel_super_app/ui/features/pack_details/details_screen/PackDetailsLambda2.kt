/*
 * Draws the pack details top app bar with the localized title, the brand's background painter and
 * 11dp of padding below it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

object PackDetailsLambda2 {
    @Composable
    operator fun invoke() {
        // Its actions slot delegates to PackDetailsLambda1, which puts the balance section inside
        // the bar.
        TopAppBar(
            modifier = Modifier.padding(bottom = 11.dp),
            title = stringResource(R.string.pack_details_title),
            backgroundPainter = TopAppBars.backgroundPainter(),
            actions = { PackDetailsLambda1() }
        )
    }
}
