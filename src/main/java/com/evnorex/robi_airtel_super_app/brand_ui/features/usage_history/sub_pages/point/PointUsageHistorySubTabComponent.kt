/*
 * Declares a point usage history sub-tab that takes a modifier and a PointHistoryOperationType
 * callback.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.sub_pages.point

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PointUsageHistorySubTab(modifier: Modifier,onTabSelected: ( PointHistoryOperationType) -> Unit) {

}
