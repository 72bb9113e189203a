/*
 * Previews the tab bar with no tabs and a selected item missing from the list, so no tabs are
 * drawn and no scroll runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun RechargeTabBarSectionPreview() = RechargeTabBarSection(
    tabItems = emptyList(),
    item = TabItem(title = "Amount"),
    onTabSelectionChanged = {}
)
