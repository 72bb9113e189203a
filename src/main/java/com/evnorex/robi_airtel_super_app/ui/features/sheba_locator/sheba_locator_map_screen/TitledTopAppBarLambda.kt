/*
 * Builds the map screen's top bar with the sheba_locator string as title and the brand background
 * painter. It passes TopAppBarLambda as the background content, so TopAppBar supplies that
 * lambda's Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal val TitledTopAppBarLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.sheba_locator),
        backgroundPainter = TopAppBars.backgroundPainter(),
        backgroundContent = TopAppBarLambda
    )
}
