package net.solroza.airtelsc.model

import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.recharge_offer.uniqueIdentifier
import net.solroza.airtelsc.ui.dashboard.recommended_pack.RecommendedPack
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RecommendedPackType
import net.solroza.airtelsc.utils.RecommendedPackViewType

/**
 * Returns the first pack whose packId equals the argument; null when the list is null, empty or
 * has no match.
 */
fun MergedOfferResponseModel.findByPackId(packId: String): RechargeOffersResponse.SingleRechargeOffer? {
    if (rechargePacks == null || rechargePacks!!.isEmpty()) return null

    for (rechargePack in rechargePacks!!) {
        if (rechargePack.packId == packId) return rechargePack
    }

    return null
}

/**
 * Returns the first package with special == true; a null or false flag counts as not special.
 */
fun MergedOfferResponseModel.getSpecialPackIfAvailable(): DataPackage? {
    return dataPackages?.find { it.special == true }
}

/**
 * A null or empty receiver yields an empty list, and items whose packType matches no branch are
 * dropped.
 */
fun ArrayList<MergedOfferResponseModel.RecommendedPack>?.getRecommendedPacksAdapterModel(): ArrayList<RecommendedPack> {
    val recommendedPacks = ArrayList<RecommendedPack>()
    if (isNullOrEmpty()) {
        return recommendedPacks
    }

    // Each favourite set is read once here, not once per item.
    val previouslyAddedFavInternetPacks = PreferenceManager.getFavInternetPacks()
    val previouslyAddedFavMinutePacks = PreferenceManager.getFavMinutePacks()
    val previouslyAddedFavBundlePacks = PreferenceManager.getFavBundlePacks()
    val previouslyAddedFavRechargePacks = PreferenceManager.getFavRechargePacks()
    val previouslyAddedFavEntertainmentPacks = PreferenceManager.getFavEntertainmentPacks()

    forEach { item ->
        // a pack is marked favorite when its identifier was saved earlier
        when (item.packType) {
            // EASY_PLAN is shown as a DATA row and checked against the internet favourites.
            RecommendedPackType.DATA.strValue, RecommendedPackType.EASY_PLAN.strValue -> {
                recommendedPacks.add(
                    RecommendedPack(
                        RecommendedPackViewType.DATA,
                        item.validityText ?: "",
                        item,
                        item.tariff,
                        previouslyAddedFavInternetPacks.contains(item.asDataPackage().uniqueIdentifier())
                    )
                )
            }
            // Voice packs are matched by their bundle identifier against the minute favourites.
            RecommendedPackType.VOICE.strValue -> {
                recommendedPacks.add(
                    RecommendedPack(
                        RecommendedPackViewType.VOICE,
                        item.validityText ?: "",
                        item,
                        item.tariff,
                        previouslyAddedFavMinutePacks.contains(item.asBundleItem().uniqueIdentifier())
                    )
                )
            }
            RecommendedPackType.BUNDLE.strValue -> {
                recommendedPacks.add(
                    RecommendedPack(
                        RecommendedPackViewType.BUNDLE,
                        item.validityText ?: "",
                        item,
                        item.tariff,
                        previouslyAddedFavBundlePacks.contains(item.asBundleItem().uniqueIdentifier())
                    )
                )
            }
            // Recharge rows show discountedTariff, while every other type shows tariff.
            RecommendedPackType.RECHARGE.strValue -> {
                recommendedPacks.add(
                    RecommendedPack(
                        RecommendedPackViewType.RECHARGE,
                        item.validityText ?: "",
                        item,
                        item.discountedTariff,
                        previouslyAddedFavRechargePacks.contains(item.asRechargeOfferModel().uniqueIdentifier())
                    )
                )
            }
            // Entertainment packs are matched by their data package identifier, not a bundle one.
            RecommendedPackType.ENTERTAINMENT.strValue -> {
                recommendedPacks.add(
                    RecommendedPack(
                        RecommendedPackViewType.ENTERTAINMENT,
                        item.validityText ?: "",
                        item,
                        item.tariff,
                        previouslyAddedFavEntertainmentPacks.contains(item.asDataPackage().uniqueIdentifier())
                    )
                )
            }
        }
    }
    return recommendedPacks
}
