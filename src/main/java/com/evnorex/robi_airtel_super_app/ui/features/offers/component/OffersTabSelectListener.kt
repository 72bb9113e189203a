/*
 * Builds the tab-tap callback for an offers pager. The tapped tab and its parent go to
 * requestTabChange in the view model's scope, along with a callback that scrolls the pager back to
 * its first page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.pager.PagerState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.requestTabChange
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun offersTabSelectListener(
    viewModel: OffersViewModel,
    parentTab: TabItem<List<Offer>>,
    pagerState: PagerState
): (TabItem<List<Offer>>, Int) -> Unit = { tabItem: TabItem<List<Offer>>, _: Int ->
    viewModel.viewModelScope.launch {
        // The scroll is passed as a suspending lambda, so it runs only if and when
        // requestTabChange invokes it, and it does so inside the view model's coroutine.
        viewModel.requestTabChange(parentTab, tabItem, { pagerState.scrollToPage(0) })
    }
}
