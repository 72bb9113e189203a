/*
 * Shows a horizontal pager of the given pages and keeps it in step with a selected tab both ways:
 * when the pager settles on a page, its tab is reported through onTabChanged, and when selectedTab
 * changes, the pager scrolls to that tab's index.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RechargeTabPagerComponent(
    selectedTab: TabItem,
    pages: List<TabItem>,
    onTabChanged: ((TabItem) -> Unit),
    pagerContent: @Composable ((page: Int) -> Unit),
) {
    val pagerState =
        rememberPagerState(pageCount = {
            pages.size
        })

    // With four pages and selectedTab at index 0, isScrolling is true on pages 2 and 3, so only
    // pages 0 and 1 report a change; with the last tab selected, only page 3 is held back.
    val isScrolling = remember(selectedTab, pages) {
        derivedStateOf {
            pagerState.currentPage in (
                    if (selectedTab == pages.last())
                        listOf(pages.lastIndex)
                    else
                        listOf(pages.lastIndex - 1, pages.lastIndex)
                    )
        }
    }

    LaunchedEffect(pagerState.currentPage) {
        if (!isScrolling.value) {
            onTabChanged(pages[pagerState.currentPage])
        }
    }

    LaunchedEffect(selectedTab) {
        pages.indexOf(selectedTab).also {
            pagerState.scrollToPage(it)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.clipToBounds(),
    ) { page ->
        pagerContent(page)
    }
}
