package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.pager.PagerState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel

/**
 * The tab index is ignored; the callback given to requestTabChange scrolls the pager back to page
 * 0.
 */
fun offersTabSelectListener(
    viewModel: OffersViewModel,
    parentTab: TabItem,
    pagerState: PagerState
): (TabItem, Int) -> Unit = { tabItem: TabItem, _: Int ->
    viewModel.requestTabChange(parentTab, tabItem, { pagerState.scrollToPage(0) })
}
