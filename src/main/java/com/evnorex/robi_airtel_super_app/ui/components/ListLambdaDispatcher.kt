/*
 * Implements one two-argument function whose behavior is picked by kind; each branch casts its
 * arguments first, so a mismatched type throws ClassCastException instead of returning.
 */
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com.evnorex.robi_airtel_super_app.ui.components

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

// Shared implementation of several two-argument lambdas, selected by kind
class ListLambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SnapperLayoutInfo
                p2 as SnapperLayoutItemInfo
                return 0
            }
            1 -> {
                p1 as Int
                val item = p2 as DataItem
                // Kind 1 yields the item's dataItemId, falling back to -1 when it is null.
                return item.dataItemId ?: -1
            }
            else -> {
                p1 as Int
                p2 as String
                return Unit
            }
        }
    }
}
