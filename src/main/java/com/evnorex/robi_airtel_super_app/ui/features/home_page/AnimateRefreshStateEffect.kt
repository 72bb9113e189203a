/*
 * Hides the pull-to-refresh indicator with an animation, once, when this composable first enters
 * composition, because the effect is keyed on Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun animateRefreshStateEffect(refreshState: PullToRefreshState) {
    LaunchedEffect(Unit) {
        refreshState.animateToHidden()
    }
}
