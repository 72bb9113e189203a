package com.zenvotor.noorlibrary.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes the pager less eager to turn a page: with a [factor] above 1 a drag must travel the paging
 * touch slop (the larger one) before the page moves.
 */
internal fun ViewPager2.setupPager(factor: Int) {
    val pages = getChildAt(0) as? RecyclerView ?: return
    pages.setScrollingTouchSlop(if (factor > 1) RecyclerView.TOUCH_SLOP_PAGING else RecyclerView.TOUCH_SLOP_DEFAULT)
}
