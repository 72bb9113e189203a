/*
 * Builds the view-bills top bar from the shared TopAppBar, using the branded background painter
 * and a navigation icon that follows the enabled flag TopAppBar passes to it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
fun TopAppBarTitle() {
    TopAppBar(
        title = stringResource(R.string.view_bills),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = { isEnabled ->
            TopAppBarNavigationIcon(isEnabled)
        },
    )
}
