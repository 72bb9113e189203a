/*
 * Draws a horizontally scrolling strip of tabs from a TabbedData list, with the chosen tab's
 * content below it. The selection lives in selectedTabId, which starts from getSelectedTab and is
 * changed only by tab clicks. Each change of the id drives a LaunchedEffect that syncs
 * selectedTab, scrolls the strip and reports the choice through onSelected. Any extra composables
 * in tabs are placed ahead of the data-driven items in the same row.
 */
package com.evnorex.robi_airtel_super_app.ui.components.tabSystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItem as TabItemComponent
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.lazyRowScrollItemToCenterOfScreen

@Composable
fun TabbedUiComposable(
    modifier: Modifier = Modifier,
    tabbedData: TabbedData<Any>?,
    onSelected: (tabData: TabItem<Any>, index: Int) -> Unit,
    horizontalPadding: Dp,
    verticalPadding: Dp = 8.dp,
    tabId: String? = null,
    selectedTabId: MutableState<String?> = rememberSaveable(tabbedData, tabId) {
        // Keyed on tabbedData and tabId, so a new list or requested id re-runs getSelectedTab
        // instead of keeping the saved choice.
        mutableStateOf(
            getSelectedTab(
                tabId,
                tabbedData
            )
        )
    },
    contentPadding: PaddingValues,
    lazyTabState: LazyListState = rememberLazyListState(),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    tabs: List<@Composable () -> Unit> = emptyList(),
    tabItemContent: @Composable ColumnScope.(TabItem<Any>?) -> Unit = { }
) {
    tabbedData?.let { tabbedData ->
        if (tabbedData.list.isEmpty()) return

        // Rebuilt whenever the id or the list changes, so content below never shows a stale tab.
        val selectedTab = remember(selectedTabId.value, tabbedData.list) {
            mutableStateOf(tabbedData.list.firstOrNull { it.tab == selectedTabId.value })
        }

        Column(
            modifier = modifier,
        ) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = verticalPadding),
                state = lazyTabState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
            ) {
                // These come first in the row, before the tab items from tabbedData.list.
                items(tabs) {
                    it()
                }
                itemsIndexed(tabbedData.list) { _, item ->
                    TabItemComponent(
                        text = item.name ?: "",
                        selected = selectedTabId.value == item.tab,
                        value = item,
                        images = item.icon,
                        contentScale = ContentScale.Crop,
                        textStyle = textStyle,
                    ) {
                        // A click only writes the id; scrolling and the onSelected callback happen
                        // later in the LaunchedEffect.
                        selectedTabId.value = item.tab!!
                    }
                }
            }

            // Receives null when the selected id matches no item in the list.
            tabItemContent(selectedTab.value)

            val localDensity = LocalDensity.current
            // Runs on first composition as well as on each id change, so onSelected also reports
            // the initial tab.
            LaunchedEffect(selectedTabId.value) {
                // An id with no match gives -1, and then nothing is updated, scrolled or reported.
                tabbedData.list.indexOfFirst { it.tab == selectedTabId.value }.let { index ->
                    if (index != -1) {
                        selectedTab.value = tabbedData.list[index]
                        lazyTabState.lazyRowScrollItemToCenterOfScreen(
                            index,
                            localDensity.run { 16.dp.toPx() }
                        )
                        onSelected(tabbedData.list[index], index)
                    }
                }
            }
        }
    }
}

/**
 * Picks the starting tab id: tabId when it matches a listed tab, else the default's tab, else the
 * tab from data.firstOrNull(). For example, a tabId of "x" that is not in the list falls through
 * to default.tab.
 */
private fun getSelectedTab(tabId: String?, data: TabbedData<Any>?): String? {
    return tabId?.let {
        data?.list?.firstNotNullOfOrNull { if (tabId == it.tab) it.tab else null }
    } ?: data?.default?.tab ?: data?.firstOrNull()?.tab
}
