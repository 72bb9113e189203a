/*
 * Forwards a landing screen's title and subtitle to EliteLanding. The title is passed on as the
 * selected tab, so one string names the screen and picks the tab.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteLanding

@Composable
fun EliteLandingScreen(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    // The title argument becomes selectedTab.
    EliteLanding(modifier = modifier, selectedTab = title, subtitle = subtitle)
}
