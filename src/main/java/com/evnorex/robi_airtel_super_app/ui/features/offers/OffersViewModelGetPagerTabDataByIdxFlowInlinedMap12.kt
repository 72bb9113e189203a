package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.Flow

internal fun OffersViewModel.getPagerTabDataByIdxFlow(idx: Int): Flow<TabAndSubTab> {
    // Re-reads the entry at idx each time the flattened tab list emits.
    return PagerTabDataByIdxFlow(tabbedDataChanges, idx)
}
