package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Only the title varies. The actions and navigation icon come from the shared balanceSectionContent
 * and topAppBarContent.
 */
@Composable
internal fun VasPlanDetailTopBar(titleBarText: String) {
    TopAppBar(
        title = titleBarText,
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = balanceSectionContent,
        navigationIcon = topAppBarContent
    )
}
