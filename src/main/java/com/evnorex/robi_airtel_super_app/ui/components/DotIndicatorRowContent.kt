/*
 * Wraps lazy-list content as a function object that, applied to a LazyListScope, adds count
 * indicator items, choosing the item composable by the variant code.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyListScope

class DotIndicatorRowContent(
    private val variant: Int,
    private val count: Int,
    private val selectedIndex: Int,
    private val activeColor: Long,
    private val inactiveColor: Long
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Only variant 0 picks DotsIndicatorItem; any other value, such as 1 or -1, falls to the
        // animated carousel item.
        when (variant) {
            0 -> lazyListScope.items(count) { index ->
                DotsIndicatorItem(index, selectedIndex, count, activeColor, inactiveColor)
            }
            else -> lazyListScope.items(count) { index ->
                AnimatedCarouselDotsIndicatorItem(index, selectedIndex, count, activeColor, inactiveColor)
            }
        }
    }
}
