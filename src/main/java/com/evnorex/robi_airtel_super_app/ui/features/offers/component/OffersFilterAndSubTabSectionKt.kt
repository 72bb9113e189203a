/*
 * Renders the strip under the offers main tabs for the currently selected tab item. It shows a
 * shimmer while loading, then either filter chips or sub-tabs. OffersFilterAndSubTabSection reads
 * the selection from an AutoUserActionConsumer and always draws the in-between composable. When
 * enabled and a selection exists, it crossfades through the states handled by commonRetryWrapper.
 * Filters take precedence: their chips write a TabSelectionData into the view model's
 * currentOffer. Otherwise sub-tabs route selection through offersTabSelectListener and share their
 * selected id with the caller through subTabSelectedTabIdState.
 */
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
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.TabSelectionData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * Loading placeholder shaped like the filter row: an optional 40dp block standing for a leading
 * control, followed by placeholder chips.
 */
@Composable
fun FilterShimmerRow(modifier: Modifier, hasLeadingItem: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The zero-width Spacer picks up one 16dp gap from spacedBy before the leading block,
        // giving the same left inset that the inner row otherwise gets from its own 16dp start
        // padding.
        if (hasLeadingItem) {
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
            // Always three chip placeholders, whatever number of filters eventually loads.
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

/**
 * enabled gates the whole tab area; selectedSubTab is the sub-tab id to restore;
 * subTabSelectedTabIdState is read and written by both TabbedUiComposable and the effect below;
 * pagerState is handed to the sub-tab listener.
 */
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
    val selectedDataState = selectedDataAutoConsumer.state
    // Drawn whether or not the section is enabled, and it receives the raw selection even when
    // that is null.
    OffersComposableBetweenTabAndSubTab(selectedDataState.value)
    //endregion

    //region Tab
    val showTabContent by remember(enabled) {
        // The section shows only when enabled and a tab item is selected. A null selection hides
        // it entirely, including the shimmer. Keyed on enabled, so a new value rebuilds it.
        derivedStateOf {
            enabled && selectedDataState.value != null
        }
    }
    // The consumer's state drives commonRetryWrapper, deciding between content and shimmer, while
    // showTabContent only checks the raw value.
    val selectedDataCommonState by selectedDataAutoConsumer.consumerState()
    if (showTabContent) {
        Crossfade(
            targetState = selectedDataCommonState
        ) { mCommonState ->

            commonRetryWrapper(
                state = mCommonState,
                content = {

                    //Filters
                    if (it?.filters != null) {
                        // Keying on the tab item means a new selection discards the remembered
                        // TabbedData and callback instead of reusing those of the previous tab.
                        key(it) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val sortComposables = buildSortComposables(it, viewModel)
                                val noSortComposables = sortComposables.isEmpty()
                                // When sort controls exist, a zero-width Spacer before the first
                                // one gains a 16dp spacedBy gap as the start inset; with none, the
                                // filter list takes 16dp start content padding instead.
                                if (!noSortComposables) {
                                    sortComposables.forEachIndexed { index, sortComposable ->
                                        if (index == 0) {
                                            Spacer(modifier = Modifier)
                                        }
                                        sortComposable()
                                    }
                                }
                                //filters
                                val tabbedData = remember(it.filters) {
                                    // Null entries in filters are skipped. Each remaining filter
                                    // becomes a tab whose tab and key are both the filter key, and
                                    // the filter object is kept so selection can pass it on.
                                    TabbedData<Any>().apply {
                                        it.filters?.forEach { filterItem ->
                                            filterItem?.let {
                                                add(
                                                    TabItem<Any>(
                                                        tab = it.key,
                                                        filter = it,
                                                        key = it.key,
                                                        name = it.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // Choosing a chip publishes TabSelectionData(parent tab item,
                                // chosen filter) to viewModel.currentOffer. The callback is
                                // remembered per view model and tab, so it is not recreated on
                                // each recomposition.
                                TabbedUiComposable(
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .fillMaxWidth(),
                                    tabbedData = tabbedData,
                                    onSelected = remember(viewModel, it) {
                                        { item, _ ->
                                            viewModel.currentOffer.value = TabSelectionData(it, item.filter)
                                        }
                                    },
                                    horizontalPadding = 16.dp,
                                    contentPadding = PaddingValues(
                                        start = if (noSortComposables) 16.dp else 0.dp,
                                        end = 16.dp
                                    )
                                )
                            }
                        }
                    } else if (it?.subTab != null) {
                        //Sub Tabs
                        key(it) {
                            // The sub-tab data is cast unchecked to TabbedData<Any> to fit
                            // TabbedUiComposable; the items are cast back to TabItem<List<Offer>>
                            // in the callback below.
                            @Suppress("UNCHECKED_CAST")
                            val subTabs = remember(it.subTab) { it.subTab as TabbedData<Any> }
                            TabbedUiComposable(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                                tabbedData = subTabs,
                                onSelected = remember(viewModel, it, pagerState) {
                                    // The listener is built once per view model, parent tab and
                                    // pager. The wrapper below adapts it to the TabItem<Any>
                                    // signature that TabbedUiComposable expects.
                                    val listener = offersTabSelectListener(
                                        viewModel = viewModel,
                                        parentTab = it,
                                        pagerState = pagerState
                                    )
                                    val onSubTab: (TabItem<Any>, Int) -> Unit =
                                        { item, index -> listener(item as TabItem<List<Offer>>, index) }
                                    onSubTab
                                },
                                horizontalPadding = 16.dp,
                                tabId = selectedSubTab,
                                selectedTabId = subTabSelectedTabIdState,
                                contentPadding = PaddingValues(horizontal = 16.dp)
                            )
                            // Keyed on Unit inside key(it), so it runs once each time a new tab
                            // item with sub-tabs enters, seeding the shared selected id before the
                            // user interacts.
                            LaunchedEffect(Unit) {
                                // For example, with sub-tabs a and b and default b, a
                                // selectedSubTab of c resolves to b. Without a default it resolves
                                // to a, and null sub-tab data gives null.
                                subTabSelectedTabIdState.value = resolveTab(
                                    selectedTabId = selectedSubTab, items = it.subTab
                                )
                            }
                        }
                    }
                },
                shimmer = {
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

/** The sort controls of [tab]. Tab data carries filters but no sort options, so there are none. */
fun buildSortComposables(tab: TabItem<List<Offer>>, viewModel: OffersViewModel): List<@Composable () -> Unit> = emptyList()

/** The id of the tab in [items] named [selectedTabId], else the default tab's, else the first tab's. */
private fun resolveTab(selectedTabId: String?, items: TabbedData<*>?): String? =
    items?.firstOrNull { it.tab == selectedTabId }?.tab ?: items?.default?.tab ?: items?.firstOrNull()?.tab
