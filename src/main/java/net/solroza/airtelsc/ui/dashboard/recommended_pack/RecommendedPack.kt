package net.solroza.airtelsc.ui.dashboard.recommended_pack

import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.utils.RecommendedPackViewType

/**
 * A row of the recommended packs list: how it is drawn (viewType), its validity text, the pack,
 * the price it sorts by and whether the user starred it. Rows keep the server's order; priority
 * is that position's rank (null for rows made elsewhere).
 */
data class RecommendedPack(
    val viewType: RecommendedPackViewType,
    val validity: String,
    val item: MergedOfferResponseModel.RecommendedPack,
    val price: String?,
    var addedToFavourite: Boolean = false,
    val priority: Int? = null
)
