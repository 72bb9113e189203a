/*
 * A function object whose arity 0 fills a lazy list with three placeholder purchase cards, while
 * any other arity only casts its input.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.compose.foundation.lazy.LazyListScope

// Shared lambda body; [arity] selects which one runs
internal class EasyPlanRowLambda(
    private val arity: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (arity) {
            0 -> {
                val scope = input as LazyListScope
                scope.items(3) { EasyPlanPurchaseCardPlaceholder() }
            }
            // Arities other than 0 do nothing beyond the Float cast, which throws when the input
            // is not a Float.
            1 -> input as Float
            else -> input as Float
        }
    }
}
