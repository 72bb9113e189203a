/*
 * Returns the entry at pageIndex of the first emitted tab list, or null if missing or out of
 * range.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.first

internal suspend fun getTabAndSubTabByPageIndex(
    model: OffersViewModel,
    pageIndex: Int,
): TabAndSubTab? {
    val flattenData = model.tabbedDataChanges.first()
    return flattenData?.getOrNull(pageIndex)
}
