/*
 * Holds the quick link list in one wrapper marked stable for Compose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

import androidx.compose.runtime.Stable

@Stable
data class UiQuickLinkData(val items: List<UiQuickLink>)
