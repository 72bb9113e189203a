/*
 * Fills a lazy list with GoonGoonSectionItem entries that all share one modifier and spacing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

internal class GoonGoonRowContent(
    private val modifier: Modifier,
    private val itemSpacing: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        // The count is fixed at five and the index is unused, so every entry is identical.
        content.items(count = 5) {
            GoonGoonSectionItem(modifier, itemSpacing)
        }
    }
}
