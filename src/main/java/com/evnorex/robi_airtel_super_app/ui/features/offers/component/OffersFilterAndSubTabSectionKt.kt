package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedUiComposable
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.resolveTab
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * This is a loading placeholder. It shows an optional 40x32 leading block, standing in for a sort
 * control, followed by three 60x32 filter chips.
 */
@Composable
fun FilterShimmerRow(modifier: Modifier, hasLeadingItem: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasLeadingItem) {
            // An empty Spacer has no width, but spacedBy still adds 16dp after it, so the leading
            // block starts 16dp in without its own padding.
            Spacer(modifier = Modifier)
            Box(
                modifier = Modifier
                    .size(width = 40.dp, height = 32.dp)
                    .rasaShimmer()
            )
        }

        Row(
            modifier = Modifier.padding(
                start =  if (hasLeadingItem) { 0.dp } else { 16.dp },
                end = 16.dp,
                top = 8.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(width = 60.dp, height = 32.dp)
                        .rasaShimmer()
                )
            }
        }
    }
}

@Composable
fun ColumnScope.OffersFilterAndSubTabSection(
    selectedDataAutoConsumer: AutoUserActionConsumer<TabItem<List<Offer>>?>,
    enabled: Boolean,
    selectedSubTab: String?,
    subTabSelectedTabIdState: MutableState<String?>,
    viewModel: OffersViewModel,
    pagerState: PagerState
) {
    //region Between Tab And SubTab
    val selectedDataState = selectedDataAutoConsumer.dataState
    // This is drawn whether or not the section is enabled, and it receives the current selection
    // even when that is null.
    OffersComposableBetweenTabAndSubTab(selectedDataState.value)
    //endregion

    //region Tab
    val showTabContent by remember {
        // The section shows only when enabled and a tab item is selected. A null selection hides
        // it entirely, including the shimmer.
        derivedStateOf {
            enabled && selectedDataState.value != null
        }
    }
    val selectedDataCommonState by selectedDataAutoConsumer.consumerState()
    if (showTabContent) {
        // This animates between the loading, error and content states of the selected tab's data.
        Crossfade(
            targetState = selectedDataCommonState
        ) { mCommonState ->

            commonRetryWrapper(
                commonState = mCommonState,
                content = {

                    //Filters
                    if (it?.filters != null) {
                        // Keying on the tab item discards the remembered filter tabs and their
                        // selection when the selected tab changes, so a previous tab's filter is
                        // not carried over.
                        key(it) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val sortComposables = buildSortComposables(it, viewModel)
                                // This also decides the filter tabs' start padding: 16dp when
                                // there are no sort controls, 0dp otherwise, because the Spacer
                                // above already provides the inset.
                                val noSortComposables = sortComposables.isEmpty()
                                if (!noSortComposables) {
                                    sortComposables.forEachIndexed { index, sortComposable ->
                                        if (index == 0) {
                                            // A zero-width Spacer before the first sort control
                                            // makes spacedBy add a 16dp start inset. That is why
                                            // the filter tabs drop their start padding when sort
                                            // controls exist.
                                            Spacer(modifier = Modifier)
                                        }
                                        sortComposable()
                                    }
                                }
                                //filters
                                val tabbedData = remember(it.filters) {
                                    // Null entries in filters are skipped. The list is rebuilt
                                    // only when the filters reference changes.
                                    TabbedData().apply {
                                        it.filters?.forEach { filterItem ->
                                            filterItem?.let {
                                                add(
                                                    TabItem(
                                                        filter = it,
                                                        key = it.key,
                                                        name = it.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                TabbedUiComposable(
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .fillMaxWidth(),
                                    items = tabbedData,
                                    onChildSelected = remember(viewModel, it) {
                                        { _, item ->
                                            viewModel.getStateFlowGetTabGridItems(
                                                tabItem = it,
                                                filter = item
                                            )
                                        }
                                    },
                                    itemRadius = 16f,
                                    padding = PaddingValues(
                                        start = if (noSortComposables) 16.dp else 0.dp,
                                        end = 16.dp
                                    )
                                )
                            }
                        }
                    } else if (it?.subTab != null) {
                        //Sub Tabs
                        key(it) {
                            val subTabs = remember(it.subTab) { it.subTab }
                            TabbedUiComposable(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                                items = subTabs,
                                onChildSelected = remember(viewModel, it, pagerState) {
                                    // Remembered per viewModel, tab item and pager, so
                                    // TabbedUiComposable gets the same listener across
                                    // recompositions.
                                    OffersTabSelectListener(
                                        viewModel = viewModel,
                                        tabItem = it,
                                        pagerState = pagerState
                                    )
                                },
                                itemRadius = 16f,
                                initialTabId = selectedSubTab,
                                selectedTabId = subTabSelectedTabIdState,
                                padding = PaddingValues(horizontal = 16.dp)
                            )
                            // Inside key(it), this runs once per tab item, after its first
                            // composition. It writes the resolveTab result for selectedSubTab and
                            // this item's sub tabs into the shared selected-id state.
                            LaunchedEffect(Unit) {
                                subTabSelectedTabIdState.value = resolveTab(
                                    selectedTabId = selectedSubTab, items = it.subTab
                                )
                            }
                        }
                    }
                },
                shimmerContent = {
                    FilterShimmerRow(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 2.dp
                        ),
                        hasLeadingItem = true
                    )
                }
            )
        }
    }
    //endregion
}
