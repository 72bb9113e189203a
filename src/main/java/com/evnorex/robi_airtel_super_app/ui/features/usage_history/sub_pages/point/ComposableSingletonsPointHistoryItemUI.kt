/*
 * Defines fixed composable lambdas that call PointHistoryItemUI with set arguments, plus one
 * lambda that lists four of them in a LazyColumn. Each item lambda has LazyItemScope as its
 * receiver, so it can be passed directly as item content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPointHistoryItemUI {
  /**
   * Index 0 and an empty expireAt mean this row draws with no divider above it and no expiry line.
   */
  val firstItemPreview: @Composable LazyItemScope.() -> Unit = {
    PointHistoryItemUI(
			index = 0,
			title = "বোনাস",
			date = "সেপ্টেম্বর ১৮, ২০২৪",
			time = "৯ঃ৫২ বাজে",
			amount = "+২০০০২৩৯",
			expireAt = ""
		)
  }

  val secondItemPreview: @Composable LazyItemScope.() -> Unit = {
		PointHistoryItemUI(
			index = 1,
			title = "বোনাস",
			date = "সেপ্টেম্বর ১৮, ২০২৪",
			time = "৯ঃ৫২ বাজে",
			amount = "+২০০০২৩৯",
			expireAt = "জহগহজগ ADALSKDASL"
		)
  }

  val thirdItemPreview: @Composable LazyItemScope.() -> Unit = {
		PointHistoryItemUI(
			index = 2,
			title = "বোনাস প্যাকেজ",
			date = "সেপ্টেম্বর ১৮, ২০২৪",
			time = "৯ঃ৫২ বাজে",
			amount = "+২০০০২৩৯",
			expireAt = "সকলাসহডকালসহ"
		)
  }

		/**
		 * This item shares index 2 with the third item, and any non-zero index draws a divider, so
		 * both rows get one.
		 */
		val fourthItemPreview: @Composable LazyItemScope.() -> Unit = {
			PointHistoryItemUI(
				index = 2,
				title = "বোনাস প্যাকেজ",
				date = "সেপ্টেম্বর ১৮, ২০২৪",
				time = "৯ঃ৫২ বাজে",
				amount = "+২০০০২৩৯ ",
				expireAt = "সেপ্টেম্বর ১৮, ২০২৪ "
			)
		}

		val foodLazyListPreview: @Composable () -> Unit = {
			LazyColumn {
				item(content = firstItemPreview)
				item(content = secondItemPreview)
				item(content = thirdItemPreview)
				item(content = fourthItemPreview)
			}
		}
}
