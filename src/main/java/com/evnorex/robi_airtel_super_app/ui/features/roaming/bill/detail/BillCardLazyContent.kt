/*
 * Supplies the bill card's lazy list content as a reusable function object that adds two items in
 * order: the header, then the summary row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail

import androidx.compose.foundation.lazy.LazyListScope

class BillCardLazyContent : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            BillCardLazyItemHeader()
        }
        listScope.item {
            BillCardLazyItemSummary()
        }
    }
}
