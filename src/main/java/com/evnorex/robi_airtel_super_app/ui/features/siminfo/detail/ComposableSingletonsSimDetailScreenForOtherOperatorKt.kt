/*
 * Supplies the SIM detail top app bar for the other-operator screen. Its title comes from
 * R.string.sim_detail, drawn over the brand background painter. Its animation trigger shows a 25
 * dp transparent divider only while scrolled is true.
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

internal object ComposableSingletonsSimDetailScreenForOtherOperatorKt {

    /**
     * The scrolled flag comes from whatever TopAppBar passes when it invokes the trigger. The
     * color is passed by position as the third argument.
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
     * Reuses topAppBarLambda from this object as the animation trigger, so the divider's
     * visibility follows the scroll state TopAppBar reports.
     */
    @JvmField
    val topAppBarWithIconLambda: @Composable () -> Unit = {
        // Extract strings in composable context
        val label: String  = stringResource(R.string.sim_detail)
        TopAppBar(
            label = label,
            backgroundPainter = TopAppBars.backgroundPainter(),
            animationTrigger = topAppBarLambda
        )
    }
}
