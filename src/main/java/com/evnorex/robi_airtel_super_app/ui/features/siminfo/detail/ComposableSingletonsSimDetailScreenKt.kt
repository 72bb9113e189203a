/*
 * Builds the same top app bar for the main SIM detail screen. It shows the sim_detail title over
 * the brand background painter, with a scroll-driven, transparent 25 dp divider as its animation
 * trigger.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider

internal object ComposableSingletonsSimDetailScreenKt {

    /**
     * The visible argument tracks the scrolled flag, so the divider shows only while scrolled is
     * true.
     */
    @JvmField
    val topAppBarLambda: @Composable (Boolean) -> Unit = { scrolled ->
        TopAppBarDivider(
            height = 25.dp,
            visible = scrolled,
            Color.Transparent,
        )
    }

    /**
     * stringResource must run during composition, so the label is resolved each time the bar
     * composes rather than stored in the object.
     */
    @JvmField
    val topAppBarWithIconLambda: @Composable () -> Unit = {

        val label: String  = stringResource(R.string.sim_detail)
        TopAppBar(
            label = label,
            backgroundPainter = TopAppBars.backgroundPainter(),
            animationTrigger = topAppBarLambda
        )
    }
}
