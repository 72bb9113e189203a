package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun OffersViewModel.getPagerTabDataByIdxFlow(idx: Int): Flow<OfferTabItemDataType?> {
    return allTabsDataFlow.map {
        // Re-reads the entry at idx each time allTabsDataFlow emits.
        it[idx]
    }
}
