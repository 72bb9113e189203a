/*
 * Resolves a TabAndSubTab's ids to the matching main tab and its sub-tab; either is null when no
 * id matches.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

internal fun selectTabs(
    state: TabAndSubTab,
    mainTab: TabbedData<List<Offer>>?,
): TabSelectionData {
    val selectedTab =
        mainTab?.list?.firstOrNull { tab ->
            tab.tab == state.primaryTabId
        }

    // Searched only inside the chosen main tab, so no main match means no sub-tab.
    val subTab =
        selectedTab?.subTab?.list?.firstOrNull { tab ->
            tab.tab == state.subTabId
        }

    return TabSelectionData(
        selectedTab = selectedTab,
        subTab = subTab,
    )
}
