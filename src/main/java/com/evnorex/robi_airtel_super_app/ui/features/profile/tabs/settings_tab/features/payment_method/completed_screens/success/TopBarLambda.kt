/*
 * Provides the top-bar slot for the payment-method success destination: a shared TopAppBar titled
 * from a string resource and painted with the brand background painter.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object TopBarLambda {
    /**
     * The title is looked up inside the composable, so it comes from the resources of the current
     * configuration.
     */
    val content: @Composable () -> Unit = {
        val title: String =
            stringResource(R.string.payment_method_saved_success_title)
        TopAppBar(
            title = title,
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }
}
