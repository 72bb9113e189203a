/*
 * Turns a PointsUiModel.Item and its list position into a PointHistoryItemUI call, passing the
 * index through so that only position 0 skips the divider.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.PointsUiModel

internal object ComposableSingletonsPointsTab {
  val pointItem: @Composable (Int, PointsUiModel.Item) -> Unit = { index, item ->
		PointHistoryItemUI(
			index = index,
			title = item.title,
			date = item.date,
			time = item.time,
			amount = item.amount,
			expireAt = item.expireAt
		)
  }
}
