/*
 * Wraps lazy-list content as a function object: invoking it on a LazyListScope adds count
 * AllRoundDotsItem entries sharing the stored size, spacing, selection and colours.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyListScope

class AllRoundDotsRowContent(
    private val count: Int,
    private val dotSize: Float,
    private val selectedIndex: Int,
    private val activeColor: Long,
    private val inactiveColor: Long,
    private val spacing: Float
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // A count of zero adds no items; each item gets its own index.
        lazyListScope.items(count) { index ->
            AllRoundDotsItem(index, dotSize, spacing, selectedIndex, count, activeColor, inactiveColor)
        }
    }
}
