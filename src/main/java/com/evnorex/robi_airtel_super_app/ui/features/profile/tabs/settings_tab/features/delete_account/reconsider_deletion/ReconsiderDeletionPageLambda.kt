/*
 * Holds the reconsider-deletion page content as a composable lambda value. It draws only a top app
 * bar, titled with the delete-account string, over the brand background painter.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

val ReconsiderDeletionPageLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.delete_account),
        backgroundPainter = TopAppBars.backgroundPainter()
    )
}
