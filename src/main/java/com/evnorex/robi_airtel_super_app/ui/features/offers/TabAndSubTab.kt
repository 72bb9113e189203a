/*
 * Selected primary tab and sub-tab, by id and index.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

data class TabAndSubTab(
    val primaryTabId: String?,
    val subTabId: String?,
    val selectedTabIdx: Int?,
    val subTabIndex: Int?
)
