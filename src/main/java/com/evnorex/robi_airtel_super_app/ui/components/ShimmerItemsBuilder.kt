/*
 * Appends count identical rows to a lazy list, as a function object usable wherever a
 * LazyListScope builder lambda is accepted.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class ShimmerItemsBuilder(
    private val count: Int,
    private val content: @Composable LazyItemScope.() -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item index is ignored, so every row renders the same content.
        scope.items(count = count) {
            content()
        }
    }
}
