package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.UsageHistoryBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.components.SimpleTopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TabPage
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.LoanTabContent
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.RechargeTabContent
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SummaryTab
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.InternetTabContent
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SmsTab
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.toInternetUiModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// Top app bar of the usage history screen; its content slots are provided by the brand UI.
private val usageHistoryTopAppBar: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.tab_bar_title_usage_history),
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = { UsageHistoryBrandUi.UsageHistoryScreen() },
        backgroundContent = { UsageHistoryBrandUi.UsageHistoryBox() },
    )
}

/**
 * Usage history: the tab menu comes from the server; primaryLabel and secondaryLabel pick the
 * opening tab and sub-tab (a tab that isn't in the menu falls back to primaryLabel's tab).
 */
@Composable
fun UsageHistoryScreen(
    modifier: Modifier,
    primaryLabel: String,
    secondaryLabel: String = "",
    viewModel: UsageHistoryViewModel = hiltViewModel()
) {
    // System-bar insets are excluded from the content insets, so the padding passed on leaves them out.
    Scaffold(
        modifier = modifier,
        topBar = { SimpleTopAppBar(title = stringResource(R.string.lbl_usage_history)) },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { paddingValues ->
        TabPage(
            tabCallback = { viewModel.getUsageHistoryTabs() },
            modifier = Modifier.padding(paddingValues),
            initialTab = primaryLabel,
            initialSubTab = secondaryLabel,
            defaultFallbackTab = primaryLabel
        ) { tab, subTab, isVisible ->
            UsageHistoryTabContent(viewModel, tab, subTab, isVisible)
        }
    }
}

/** The page of one tab (or sub-tab): its history is fetched once the page is the selected one. */
@Composable
fun UsageHistoryTabContent(viewModel: UsageHistoryViewModel, tab: TabResponse, subTab: TabResponse?, isVisible: Boolean) {
    when ((subTab ?: tab).tab) {
        "recharge" -> {
            LaunchedEffect(isVisible) { if (isVisible) viewModel.getRechargeHistory(emptyList()) }
            val model = viewModel.rechargeUiState.collectAsStateWithLifecycle().value
            RechargeTabContent(list = model?.let { ImmutableList(it.items.filterNotNull()) }, modifier = Modifier)
        }
        "loan" -> {
            LaunchedEffect(isVisible) { if (isVisible) viewModel.getLoanHistory(emptyList()) }
            val model = viewModel.loanUiState.collectAsStateWithLifecycle().value
            LoanTabContent(list = model?.let { ImmutableList(it.items.filterNotNull()) }, details = null, modifier = Modifier, onClick = {})
        }
        "internet" -> {
            LaunchedEffect(isVisible) { if (isVisible) viewModel.getVoiceInternetSmsHistory(emptyList()) }
            val response = viewModel.voiceInternetSmsHistory.collectAsStateWithLifecycle().value
            InternetTabContent(list = response?.let { ImmutableList(it.toInternetUiModel().items.filterNotNull()) }, modifier = Modifier)
        }
        "sms" -> {
            LaunchedEffect(isVisible) { if (isVisible) viewModel.getVoiceInternetSmsHistory(emptyList()) }
            val sms = remember(viewModel) { SmsUiModelFlow(viewModel.voiceInternetSmsHistory, viewModel) }
                .collectAsStateWithLifecycle(null).value
            SmsTab(items = sms?.let { ImmutableList(it.items) }, maskNumbers = false, header = null)
        }
        "summary" -> {
            val summary = remember { mutableStateOf<SummaryUiModel?>(null) }
            LaunchedEffect(isVisible) { if (isVisible) summary.value = viewModel.getUsageSummary(emptyList()) }
            SummaryTab(model = summary.value)
        }
    }
}
