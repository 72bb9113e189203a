/*
 * Builds the rows or cells of a lazy layout from one item list, choosing between a lazy list and a
 * lazy grid by a kind tag that only the secondary constructors set. Each secondary constructor
 * reorders its arguments into the private one. Invoking the instance hands that scope an item
 * count, a content-type lambda and a remembered composable body that gets the items, spacing and
 * click callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionGridItemsIndexed3
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionGridItemsIndexed4

internal class GoonGoonSectionLambda2 private constructor(
    private val kind: Int,
    private val items: List<Any?>,
    private val spacing: Float,
    private val onItemClick: (Any?) -> Unit,
) : (Any?) -> Unit {
    constructor(items: ArrayList<Any?>, spacing: Float, onItemClick: (Any?) -> Unit) : this(1, items, spacing, onItemClick)
    /**
     * Kind 0 is for a plain list and a lazy list, while the ArrayList constructor above sets kind
     * 1, which the grid branch needs because it casts the items back to ArrayList.
     */
    constructor(items: List<Any?>, onItemClick: (Any?) -> Unit, spacing: Float) : this(0, items, spacing, onItemClick)

    /**
     * The argument must be the scope that matches kind, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                scope.items(
                    items.size,
                    null,
                    GoonGoonItemsDefault3(GoonGoonItemsDefault1, items),
                    composableLambdaInstance(-632812321, true, GoonGoonItemsDefault4(items, onItemClick, spacing))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                val scope = p1 as LazyGridScope
                val list = items as ArrayList<Any?>
                // Index of the last item that completes a full group of three
                val lastFullRowIndex = list.size - list.size % 3 - 1
                // For example, 7 items give 7 - 1 - 1 = 5, so items 0 to 5 fill two groups and
                // item 6 is left over, while 2 items give -1.
                scope.items(
                    list.size,
                    null,
                    null,
                    SubscriptionGridItemsIndexed3(list),
                    composableLambdaInstance(1229287273, true, SubscriptionGridItemsIndexed4(list, lastFullRowIndex, spacing, onItemClick))
                        as @Composable LazyGridItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
