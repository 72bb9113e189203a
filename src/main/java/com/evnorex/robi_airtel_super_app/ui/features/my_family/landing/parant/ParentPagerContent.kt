/*
 * Renders one pager page, chosen by the tab type at the given index: a list of buy offers, the
 * share screen, or the manage screen. All state and callbacks come in through the constructor and
 * are passed on unchanged. The share page's add-member action scrolls this same pager back to its
 * first page in the given coroutine scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.ManageContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ParentPagerContent(
    private val tabs: List<TabData>,
    private val buyItems: List<Offer>?,
    private val shareItems: List<FamilyPack>,
    private val familyResponse: FamilyResponse?,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val isPrimary: Boolean,
    private val selectedIndex: Int,
    private val isEnabled: Boolean,
    private val onShareClick: () -> Unit,
    private val onManageClick: () -> Unit,
    private val rateCutterUiModel: RateCutterUiModel?,
    private val manageItems: List<FamilyPack>,
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val onBuyClick: (Offer) -> Unit,
    private val onRemoveClick: (FamilyPack) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onTabChange: (Int) -> Unit,
    private val onSelect: (FamilyPack) -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {

        // tabs[index] throws if the pager has more pages than tabs, so the pager's page count must
        // equal tabs.size; with three tabs, index 3 would fail.
        val item = tabs[index]

        when (item.tabType) {
            TabType.buy -> {
                // A null buyItems leaves the page blank with no loading or empty indicator, while
                // an empty list gives a LazyColumn with no rows.
                if (buyItems != null) {
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each row builds an OfferItemContent over the whole list and picks its
                        // own offer by itemIndex; rows have no key, so they are tracked by
                        // position.
                        items(buyItems.size) { itemIndex ->
                            OfferItemContent(buyItems, analyticsManager, navController)(this, itemIndex)
                        }
                    }
                }
            }

            TabType.share -> {
                // scrollToFirstPage suspends, so the click handler launches it in coroutineScope
                // instead of calling it directly.
                val navigateTab: () -> Unit = {
                    coroutineScope.launch {
                        scrollToFirstPage(pagerState)
                    }
                }
                // ShareContent uses navigateTab as its add-member action, which opens whichever
                // tab is first in tabs.
                ShareContent(
                    shareItems = shareItems,
                    familyResponse = familyResponse,
                    navigateToAddMember = navigateTab
                )
            }


            TabType.manage -> {
                // selectedIndex goes into ManageContent's remainingShare parameter; the other
                // arguments are forwarded as given.
                ManageContent(
                    isPrimary = isPrimary,
                    remainingShare = selectedIndex,
                    isEnabled = isEnabled,
                    onShareClick = onShareClick,
                    onManageClick = onManageClick,
                    rateCutterUiModel = rateCutterUiModel,
                    manageItems = manageItems,
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    onBuyClick = onBuyClick,
                    onRemoveClick = onRemoveClick,
                    onRetry = onRetry,
                    onDismiss = onDismiss,
                    shareItems = shareItems,
                    onTabChange = onTabChange,
                    onSelect = onSelect
                )
            }
        }
    }
}
