package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scrolls the pager to the page of the selected tab and sub tab, then emits the selection.
 * A special offer sub tab without items is emitted as it is, any other selected sub tab
 * goes through [setSubTab].
 * */
internal suspend fun OffersViewModel.requestTabChange(
    selectedTab: TabItem<List<Offer>>?,
    selectedSubtab: TabItem<List<Offer>>?,
    onPagerScrolled: suspend (Int) -> Unit? = {},
) {
    // Without a main tab nothing is scrolled or emitted.
    selectedTab ?: return
    // The pager is scrolled before the selection is emitted; a null index leaves the pager where
    // it is.
    getPagerIndexByTabAndSubTab(selectedTab, selectedSubtab)?.also { onPagerScrolled(it) }

    // A main tab with no sub tabs and no chosen sub tab is emitted with only the main tab set.
    val isSingleTab = selectedTab.subTab.isNullOrEmpty() && selectedSubtab == null

    when {
        isSingleTab -> {
            currentOffer.tryEmit(
                TabSelectionData(selectedTab = selectedTab)
            )
        }

        selectedSubtab?.tab == "specialoffer" && selectedSubtab.items.isNullOrEmpty() -> {
            currentOffer.tryEmit(
                TabSelectionData(
                    selectedTab,
                    null,
                    selectedSubtab
                )
            )
        }

        // When the main tab has sub tabs but no sub tab is given, no branch matches and nothing is
        // emitted.
        selectedSubtab != null -> {
            // setSubTab may load items through the repository, so it runs on the Default
            // dispatcher.
            withContext(Dispatchers.Default) {
                setSubTab(selectedTab, selectedSubtab)
            }
        }

    }
}
