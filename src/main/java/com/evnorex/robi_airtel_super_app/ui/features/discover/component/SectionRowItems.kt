/*
 * Acts as a LazyListScope content function that adds one BannerCard for each entry of
 * section.items, and every card gets the same spacing, config and click callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse

class SectionRowItems(
    val section: SectionResponse,
    val itemSpacing: Float,
    val config: CarousalConfig,
    val onItemClick: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = section.items
        // No key is given, so items are keyed by position, and an empty list adds nothing.
        scope.items(items) { item ->
            BannerCard(item, itemSpacing, config, onItemClick)
        }
    }
}
