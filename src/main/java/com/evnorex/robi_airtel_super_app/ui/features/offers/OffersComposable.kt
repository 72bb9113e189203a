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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedUiComposable
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersFilterAndSubTabSection
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersPagerSection
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel

@Composable
fun NewSimOfferGate(model: CsoViewModel = hiltViewModel(), data: TabSelectionData) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // started state.
    val state by model.newSimOfferState.collectAsStateWithLifecycle()
    autoUserActionConsumer()
    val shouldShow by remember {
        derivedStateOf {
            data.category == "new_sim"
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

}

@Composable
fun OffersComposable(
    modifier: Modifier,
    viewModel: OffersViewModel,
    tabKey: String,
    selectedLabel: String,
    appliedFilters: HashSet<String> = hashSetOf(),
    roamingViewModel: RoamingViewModel? = rememberRoamingViewModel(),
    selectedKey: String,
    lastPurchasedPackState: State<Boolean> = remember { mutableStateOf(true) },
    pagerContent: @Composable (TabItem<List<Offer>>, Int) -> Unit = { _, _ -> },
) {
    val analyticsManager = currentAnalyticsManager()
    val offersFromApi by viewModel.offersFromApi.collectAsStateWithLifecycle()

    val showFilterSection = remember { mutableStateOf(false) }

    val offersFetcherConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onSuccess = {
            showFilterSection.value = true
        }
    )
    val selectedDataAutoConsumer =
        autoUserActionConsumer(
            scope = viewModel.viewModelScope
        )
    val coroutineScope = rememberCoroutineScope()

    // Falls back to false when no roaming view model is given, and reads false until the first
    // emission.
    val isRoaming by roamingViewModel?.roamingStatusNotNull?.collectAsStateWithLifecycle(false)
        ?: remember { mutableStateOf(false) }
    // Only the offers fetch counts toward isLoading; the selected tab loads through a separate
    // consumer and keeps the pager on screen.
    val loadingStates = listOf(offersFetcherConsumer.loadingState)
    // The list is rebuilt on every recomposition, but remember compares it by equality, so the
    // derived state is kept while it holds the same State objects.
    val isLoading by remember(loadingStates) {
        derivedStateOf { loadingStates.any { it.value } }
    }
    val pageCount by viewModel.pageCount.collectAsStateWithLifecycle(0)

    Crossfade(
        modifier = modifier,
        targetState = isLoading,
        label = ""
    ) { loading ->
        if (!loading && pageCount > 0) {
            val tabbedData = offersFromApi
            // If pages exist but offersFromApi is still null, this branch draws nothing.
            if (tabbedData != null) {
                // Tab and sub-tab indices start at 0 and are saveable, so they survive
                // configuration changes and process recreation.
                val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
                // The lambda reads the latest pageCount, so the pager follows count changes
                // without a new state.
                val pagerState = rememberPagerState(pageCount = { pageCount })
                val lazyListState = rememberLazyListState()
                val selectedSubTab = rememberSaveable { mutableIntStateOf(0) }
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rebuilds the tab row and filter section whenever the page count changes
                    key(pageCount) {
                        // Focus is cleared before the tab switch; the view model then moves the
                        // pager through the scrollToPage callback.
                        TabbedUiComposable(
                            modifier = Modifier.fillMaxSize(),
                            tabbedData = tabbedData,
                            onTabClick = { index, tab ->
                                focusManager.clearFocus()
                                viewModel.onTabSelected(
                                    index,
                                    tab,
                                    analyticsManager,
                                    selectedKey,
                                    selectedSubTab
                                ) { page ->
                                    pagerState.scrollToPage(page)
                                }
                            },
                            horizontalPadding = 16.dp,
                            selectedTab = selectedTabIndex,
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            lazyListState = lazyListState
                        ) { selectedTab ->
                            LaunchedEffect(selectedTab) {
                                // Keyed on the selected tab, so switching tabs cancels the
                                // previous collection and consumes the new tab's flow.
                                selectedDataAutoConsumer.consumeActions(
                                    flow = viewModel.getSelectedTabData(selectedTab)
                                )
                            }
                        }

                        OffersFilterAndSubTabSection(
                            autoConsumer = selectedDataAutoConsumer,
                            isRoaming = isRoaming,
                            selectedLabel = selectedLabel,
                            selectedSubTab = selectedSubTab,
                            model = viewModel,
                            pagerState = pagerState
                        )
                    }

                    // Weight gives the pager the height left after the tab row and filter section.
                    val modifierFillMax = Modifier.fillMaxSize().weight(1f)
                    OffersPagerSection(
                        modifier = modifierFillMax,
                        model = viewModel,
                        pagerState = pagerState,
                        lastPurchasedPackState = lastPurchasedPackState,
                        autoConsumer = selectedDataAutoConsumer,
                        appliedFilters = appliedFilters,
                        pagerContent = pagerContent,
                        roamingViewModel = roamingViewModel,
                        lazyListState = lazyListState,
                        selectedSubTab = selectedSubTab,
                        selectedTabIndex = selectedTabIndex
                    )
                }


            }
        } else {
            OffersList(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // Collected here because the fetch effect below is keyed on this value.
    val lastPurchasedPack by viewModel.lastPurchasedPack.collectAsStateWithLifecycle()

    // Fetches the offers while none are loaded; runs again when the last purchased pack changes.
    LaunchedEffect(lastPurchasedPack) {
        // The check reads offersFromApi as it was when this effect started, so a change of the
        // last purchased pack fetches again only while no offers are loaded.
        if (offersFromApi == null) {
            offersFetcherConsumer.bindAction {
                viewModel.fetchOffers(tabKey, lastPurchasedPack = lastPurchasedPack)
            }
        }
    }


}

@Composable
fun OffersList(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight lets the placeholder fill the height of the column.
        OfferListPlaceholder(
            modifier = Modifier.weight(1f)
        )
    }
}
