package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [OffersViewModel.tabbedData], resolves the selected tab, filter and sub tab
 * against the new data and emits the result to [OffersViewModel.currentOffer].
 */
internal suspend fun OffersViewModel.collectTabbedData() {
    // collectLatest cancels an unfinished resolution when newer tab data arrives, so only the
    // latest list is emitted.
    tabbedData.collectLatest { tabbedData ->
        val currentOffer = currentOffer.value ?: return@collectLatest
        val selectedTab = currentOffer.selectedTab?.tab ?: return@collectLatest

        // If the selected tab is missing from the new data, this is null, so filter and sub tab
        // become null too, and that empty selection is still emitted.
        val selectedTabItem = tabbedData
            ?.find { it?.tab == selectedTab }

        // The current selection is read again here, as the window of time since the first read may have changed it
        val selectedSubTab =
            if (this@collectTabbedData.currentOffer.value?.subTab != null && selectedTabItem != null)
                selectedTabItem.subTab
                    ?.find { it?.tab == this@collectTabbedData.currentOffer.value?.subTab?.tab }
            else null

        val selectedFilter =
            if (this@collectTabbedData.currentOffer.value?.filter != null && selectedTabItem != null)
                selectedTabItem.filters
                    ?.find { it?.key == this@collectTabbedData.currentOffer.value?.filter?.key }
            else null

        val tabSelectionData = TabSelectionData(
            selectedTab = selectedTabItem,
            filter = selectedFilter,
            subTab = selectedSubTab
        )

        logMessage(tabSelectionData, null)
        this@collectTabbedData.currentOffer.emit(tabSelectionData)
    }
}
