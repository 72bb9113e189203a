/*
 * Builds the offers screen: a gate that watches a new-SIM offer state, a loading-aware tabbed
 * offer layout, and a placeholder list. OffersComposable crossfades on the fetch consumer's
 * loading flag. It shows the placeholder until the view model has offers and a positive page
 * count. After that it builds a tab row, a filter/sub-tab section and a pager. These share one
 * pager state, one tab list state, the saved tab ids and one consumer for per-tab data. A
 * LaunchedEffect keyed on the last purchased pack starts the fetch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListPlaceholder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedUiComposable
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersFilterAndSubTabSection
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersPagerSection
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel

/**
 * Collects the view model's new-SIM offer state and registers an auto consumer. The gate applies
 * only when offersData's primary tab id is "new_sim"; a null offersData leaves it closed.
 * customItem is drawn afterwards in every case, and a null customItem draws nothing.
 */
@Composable
fun NewSimOfferGate(
    customItem: (@Composable () -> Unit)?,
    offersData: TabAndSubTab?,
    model: CsoViewModel = hiltViewModel(),
) {
    val state by model.newSimOffer.collectAsStateWithLifecycle()
    autoUserActionConsumer()
    // Keyed on offersData, so a different TabAndSubTab instance rebuilds the derived check.
    val shouldShow by remember(offersData) {
        derivedStateOf {
            offersData?.primaryTabId == "new_sim"
        }
    }
    if (shouldShow) {
        // Every state is matched; none of them renders anything here
        when(state) {
            is NewSimOfferState.Eligible,
            NewSimOfferState.Loading,
            NewSimOfferState.Closed,
            NewSimOfferState.NotEligible, -> {}
        }
    }
    customItem?.invoke()
}

/**
 * The offer tabs of [viewModel] as a tab row, the selected tab's filters or sub tabs, and a pager
 * with one page per tab/sub tab. Primary tabs named in [offerGroups] show [content] instead of
 * the offer list. [selectedTabId]/[selectedSubTabId] pick the first tab; [from] is the screen that
 * shows the offers (the fetch type and the analytics source). While [isScrolled] (an inner list is
 * scrolled down) the pager does not swipe.
 */
@Composable
fun OffersComposable(
    modifier: Modifier,
    viewModel: OffersViewModel,
    selectedTabId: String?,
    selectedSubTabId: String?,
    offerGroups: HashSet<String?> = hashSetOf(),
    from: String,
    isScrolled: State<Boolean> = remember { mutableStateOf(false) },
    roamingViewModel: RoamingViewModel? = null,
    content: @Composable (TabItem<List<Offer>>?, Boolean?) -> Unit = { _, _ -> },
) {
    // Read from the composition and handed to TabClickHandler for tab-click handling.
    val analyticsManager = currentAnalyticsManager()
    val offersFromApi by viewModel.offersFromApi.collectAsStateWithLifecycle()

    // Both consumers run their work in viewModelScope, so that work is tied to the view model
    // rather than to this composition. The first one's loading state drives the crossfade.
    val offersFetcherConsumer = autoUserActionConsumer<TabbedData<List<Offer>>>(
        scope = viewModel.viewModelScope,
    )
    // One instance is shared by the tab row, the filter section and the pager, so every tab or
    // sub-tab load goes through the same consumer.
    val selectedDataAutoConsumer =
        autoUserActionConsumer<TabItem<List<Offer>>?>(
            scope = viewModel.viewModelScope
        )
    val isLoading by offersFetcherConsumer.loadingState
    // Starts at 0, so the tabbed layout is not built until the flow emits a positive count.
    val pageCount by viewModel.pageCount.collectAsStateWithLifecycle(0)
    // Inverts isScrolled, letting the pager swipe only while the inner list is not scrolled. It is
    // keyed on the State object itself.
    val isScrollEnable = remember(isScrolled) { derivedStateOf { !isScrolled.value } }

    Crossfade(
        modifier = modifier,
        targetState = isLoading,
        label = ""
    ) { loading ->
        val tabbedData = offersFromApi
        // All three conditions must hold. For example, pageCount 3 with offersFromApi still null
        // shows the placeholder.
        if (!loading && pageCount > 0 && tabbedData != null) {
            // The lambda reads the current pageCount, so the pager follows later count changes.
            val pagerState = rememberPagerState(pageCount = { pageCount })
            val lazyListState = rememberLazyListState()
            // Seeded from the parameters once and kept across configuration changes. A later
            // change to selectedTabId does not reset these values.
            val parentSelectedTabIdState = rememberSaveable { mutableStateOf(selectedTabId) }
            val subTabSelectedTabIdState = rememberSaveable { mutableStateOf(selectedSubTabId) }
            // Not saveable; it is shared with TabClickHandler, which receives this holder.
            val selectedSubTabs = remember { mutableStateOf<TabbedData<*>?>(null) }
            val focusManager = LocalFocusManager.current
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rebuilds the tab row and filter section whenever the page count changes
                key(pageCount) {
                    // Recreated only when viewModel or pagerState changes. focusManager,
                    // analyticsManager and from are captured at that point.
                    val tabClick = remember(viewModel, pagerState) {
                        TabClickHandler(focusManager, analyticsManager, from, selectedSubTabs, viewModel, pagerState)
                    }
                    // The tab row takes TabbedData<Any>, so the selected tab is cast back to
                    // TabItem<List<Offer>> before its data is requested.
                    @Suppress("UNCHECKED_CAST")
                    TabbedUiComposable(
                        modifier = Modifier.fillMaxWidth(),
                        tabbedData = tabbedData as TabbedData<Any>,
                        onSelected = { tab, index ->
                            tabClick(tab, index)
                            // Switching tabs cancels the previous load and consumes the new tab's flow.
                            selectedDataAutoConsumer.consumeActions(
                                flow = viewModel.getSelectedTabData(tab as TabItem<List<Offer>>)
                            )
                        },
                        horizontalPadding = 16.dp,
                        tabId = selectedTabId,
                        selectedTabId = parentSelectedTabIdState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        lazyTabState = lazyListState
                    )

                    // Gets the same pager state and sub-tab id state as the pager, so sub-tab
                    // picks and pages stay in step.
                    OffersFilterAndSubTabSection(
                        selectedDataAutoConsumer = selectedDataAutoConsumer,
                        enabled = true,
                        selectedSubTab = selectedSubTabId,
                        subTabSelectedTabIdState = subTabSelectedTabIdState,
                        viewModel = viewModel,
                        pagerState = pagerState
                    )
                }

                // Sits outside the key block, so a page count change rebuilds the tab row and
                // filters but not the pager. weight(1f) gives it the height left below them.
                OffersPagerSection(
                    modifier = Modifier.fillMaxSize().weight(1f),
                    viewModel = viewModel,
                    pagerState = pagerState,
                    isScrollEnable = isScrollEnable,
                    selectedDataAutoConsumer = selectedDataAutoConsumer,
                    primaryTabsWithCustomContents = offerGroups,
                    primaryTabCustomContent = content,
                    roamingViewModel = roamingViewModel,
                    primaryTabSelectionState = lazyListState,
                    subTabSelectedTabIdState = subTabSelectedTabIdState,
                    parentSelectedTabIdState = parentSelectedTabIdState,
                )
            }
        } else {
            // Shown while loading, or when there are no offers or no pages yet.
            OffersList(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // Its value is the key of the fetch effect below.
    val lastPurchasedPack by viewModel.lastPurchasedPack.collectAsStateWithLifecycle()

    // Fetches the offers while none are loaded; runs again when the last purchased pack changes.
    LaunchedEffect(lastPurchasedPack) {
        // offersFromApi is read when the effect launches. If offers are already loaded when the
        // pack changes, nothing is fetched again.
        if (offersFromApi == null) {
            // The fetch is bound to offersFetcherConsumer, whose loading state switches the
            // crossfade above.
            offersFetcherConsumer.bindAction {
                viewModel.fetchOffers(from, lastPurchasedPack = lastPurchasedPack)
            }
        }
    }
}

/**
 * Placeholder column; the placeholder takes all the height the modifier allows.
 */
@Composable
fun OffersList(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OfferListPlaceholder(
            modifier = Modifier.weight(1f)
        )
    }
}
