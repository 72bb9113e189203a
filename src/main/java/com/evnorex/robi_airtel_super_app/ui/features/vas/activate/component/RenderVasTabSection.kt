/*
 * Renders one landing tab section by turning its type string into a VasLandingSectionType and its
 * id list into resolved objects, then drawing the matching component. The three item types look
 * ids up in itemMap, while bundle uses packageMap; a section whose ids all fail to resolve draws
 * nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasLandingSectionType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTabSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionGridSection
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionTrailComponent
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.VasSubscriptionItemsComponent

@Composable
fun RenderVasTabSection(
    section: VasTabSection,
    itemMap: Map<Int, VasItem>,
    packageMap: Map<Int, Offer>,
    onVasItemClick: (VasItem) -> Unit,
    onViewMore: (List<VasItem>) -> Unit,
    onOfferViewMoreClick: () -> Unit,
) {
    // A missing title becomes an empty string for every component.
    val title = section.title ?: ""
    // Types are matched by exact, case-sensitive name, so "featured" matches but "Featured" or a
    // missing type gives null.
    when (VasLandingSectionType.entries.firstOrNull { it.name == section.type }) {
        // Null ids and ids absent from the map are dropped in order: ids [3, null, 7] with only 3
        // in itemMap give one item; an empty result or a null items list skips the component.
        VasLandingSectionType.featured -> section.items
            ?.mapNotNull { id -> id?.let { itemMap[it] } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { featuredItems ->
                VasSubscriptionItemsComponent(
                    modifier = Modifier.padding(bottom = 24.dp),
                    title = title,
                    vasItems = ArrayList(featuredItems),
                    onItemClick = onVasItemClick
                )
            }

        // View-more receives the resolved items, not the raw ids.
        VasLandingSectionType.icon -> section.items
            ?.mapNotNull { id -> id?.let { itemMap[it] } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { listItems ->
                SubscriptionTrailComponent(
                    title = title,
                    vasItems = ArrayList(listItems),
                    onItemClick = onVasItemClick,
                    onViewMore = { onViewMore(listItems) }
                )
            }

        VasLandingSectionType.list -> section.items
            ?.mapNotNull { id -> id?.let { itemMap[it] } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { listItems ->
                SubscriptionGridSection(
                    title = title,
                    vasItems = ArrayList(listItems),
                    onItemClick = onVasItemClick,
                    onViewMore = { onViewMore(listItems) }
                )
            }

        // Only the item clicks carry data here; the offer click reports no offer.
        VasLandingSectionType.bundle -> section.items
            ?.mapNotNull { id -> id?.let { packageMap[it] } }
            ?.takeIf { it.isNotEmpty() }
            ?.let { packageOfferList ->
                PacksYouMayLikeSectionUi(
                    title = title,
                    items = packageOfferList,
                    onClick = onOfferViewMoreClick
                )
            }

        // Unknown types render nothing rather than failing.
        null -> {}
    }
}
