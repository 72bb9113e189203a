/*
 * Packages the landing items and the click callback as a function value that fills a
 * LazyListScope, so it can be passed as lazy-list content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.lazy.LazyListScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem

class EBillLandingListContent(
    private val items: List<EBillLandingItem>,
    private val onItemClick: (EBillLandingItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // All items go into one single lazy item.
        scope.item {
            EBillLandingContentItem(
                items = items,
                onItemClick = onItemClick
            )
        }
    }
}
