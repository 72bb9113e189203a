/*
 * Moves the pager to a tab index passed back through navigation saved state, then clears that
 * value so a later call does not apply it again. It does nothing when either the state or its
 * value is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue

private suspend fun restoreSelectedTab(
    tabFromResult: State<Int?>?,
    pagerState: PagerState,
    navController: NavHostController
) {
    val selectedTab = tabFromResult?.value ?: return

    pagerState.scrollToPage(selectedTab)
    navController.clearSavedStateValue("selectedTab")
}
