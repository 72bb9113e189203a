package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.UsageHistoryBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

// Top app bar of the usage history screen; its content slots are provided by the brand UI.
private val usageHistoryTopAppBar: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.tab_bar_title_usage_history),
        backgroundPainter = TopAppBars.backgroundPainter(),
        mainContent = { UsageHistoryBrandUi.UsageHistoryScreen() },
        mainContentBox = { UsageHistoryBrandUi.UsageHistoryBox() },
    )
}
