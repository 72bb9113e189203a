/*
 * Keeps the primary and sub-tab selection states, and the primary tab row's scroll position, in
 * step with the pager's current page. Whenever the page changes, getTabAndSubTabByPageIndex maps
 * the page index to a primary id, an optional sub id and an optional tab index. The effect then
 * writes those ids into the two MutableState holders the caller passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import com.evnorex.robi_airtel_super_app.ui.features.offers.getTabAndSubTabByPageIndex
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.lazyRowScrollItemToCenterOfScreen

@Composable
fun OfferTabPagerSyncer(
    pagerState: PagerState,
    primaryTabScrollState: LazyListState,
    subTabSelectedTabIdState: MutableState<String?>,
    primaryTabSelectedTabIdState: MutableState<String?>,
    viewModel: OffersViewModel,
) {
    // Stays false until the pager first leaves page 0. Until then, the effect makes no change, so
    // the selections the caller set at start-up are kept.
    val isScrolled = remember {
        mutableStateOf(false)
    }
    val density = LocalDensity.current

    LaunchedEffect(
        pagerState.currentPage, isScrolled.value
    ) {
        // Once set, the flag is never cleared. After that, coming back to page 0 syncs like any
        // other page. The flag is also an effect key, so setting it can relaunch the effect for
        // the same page.
        if (pagerState.currentPage != 0) {
            isScrolled.value = true
        }

        if (!isScrolled.value) return@LaunchedEffect

        // A null mapping or a null primary id ends the effect with no state changed.
        val (primaryId, subId, tabIdx) = getTabAndSubTabByPageIndex(viewModel, pagerState.currentPage) ?: return@LaunchedEffect

        if (primaryId == null) return@LaunchedEffect

        // The primary row is scrolled only for pages without a sub-tab. It passes the tab index
        // and 16 dp converted to pixels through the current density.
        if (subId == null) {
            tabIdx?.let {
                primaryTabScrollState.lazyRowScrollItemToCenterOfScreen(
                    it, with(density) { 16.dp.toPx() })
            }
        }

        primaryTabSelectedTabIdState.value = primaryId
        // When the page has no sub id, the previous sub-tab selection is left as it was.
        subId?.let {
            subTabSelectedTabIdState.value = it
        }
    }
}
