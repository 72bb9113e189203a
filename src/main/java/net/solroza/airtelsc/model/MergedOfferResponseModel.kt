/*
 * Holds the offer catalogue that Gson fills from a JSON object with one nullable list per
 * category, plus helpers that read and reshape it. Recommended entries arrive as flat records and
 * can be turned into the bundle, data-package or recharge model types, so code built for those
 * types can work on them. The list extension at the end reads the saved favourites once, then
 * sorts each recommended record by its pack type into an adapter model that carries a favourite
 * flag. Any list may be null when its key is absent, and every helper here checks for that before
 * use.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.model.recharge_offer.uniqueIdentifier
import net.solroza.airtelsc.ui.dashboard.recommended_pack.RecommendedPack
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RecommendedPackType
import net.solroza.airtelsc.utils.RecommendedPackViewType

/**
 * Each property maps one JSON key to a list of the model type for that category; voice, bundle and
 * rate-cutter entries all share BundleItem, and data and entertainment entries share DataPackage.
 */
data class MergedOfferResponseModel(

    @SerializedName("data")
    @Expose
    var dataPackages: ArrayList<DataPackage>? = null,

    @SerializedName("voice")
    @Expose
    var voicePacks: ArrayList<BundleItem>? = null,

    @SerializedName("bundle")
    @Expose
    var bundlePacks: ArrayList<BundleItem>? = null,

    @SerializedName("rate_cutter")
    @Expose
    var rateCutters: ArrayList<BundleItem>? = null,

    @SerializedName("recharge")
    @Expose
    var rechargePacks: ArrayList<RechargeOffersResponse.SingleRechargeOffer>? = null,

    @SerializedName("entertainment")
    @Expose
    var entertainmentPacks: ArrayList<DataPackage>? = null,

    @SerializedName("recommended")
    @Expose
    var recommendedPacks: ArrayList<RecommendedPack>? = null,

    @SerializedName("bottomup")
    @Expose
    var bottomUpRecommendedPacks: ArrayList<RecommendedPack>? = null,

    @SerializedName("dashboard")
    @Expose
    var dashboardRecommendedPacks: ArrayList<RecommendedPack>? = null
) {

    /**
     * A flat recommended-pack record in which every field is nullable and defaults to null, so
     * missing keys do not fail parsing. Only addedToFavourite has no JSON annotation, and it
     * starts as false.
     */
    data class RecommendedPack(
        @SerializedName("identifier")
        @Expose
        val identifier: String? = null,

        @SerializedName("pack_type")
        @Expose
        val packType: String? = null,

        @SerializedName("plan_id")
        @Expose
        val planId: String? = null,

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("brief")
        @Expose
        val brief: String? = null,

        @SerializedName("detail")
        @Expose
        val detail: String? = null,

        @SerializedName("auto_renew")
        @Expose
        val autoRenew: Boolean? = null,

        @SerializedName("earn_point")
        @Expose
        val earnPoint: Int? = null,

        @SerializedName("data")
        @Expose
        val data: Int? = null,

        @SerializedName("voice")
        @Expose
        val voice: Int? = null,

        @SerializedName("sms")
        @Expose
        val sms: Int? = null,

        @SerializedName("bonus")
        @Expose
        val bonus: Int? = null,

        @SerializedName("minute_bonus")
        @Expose
        val minuteBonus: Int? = null,

        @SerializedName("tariff")
        @Expose
        val tariff: String? = null,

        @SerializedName("validity")
        @Expose
        val validity: Int? = null,

        @SerializedName("validity_unit")
        @Expose
        val validityUnit: String? = null,

        @SerializedName("validity_detail")
        @Expose
        val validityDetail: String? = null,

        @SerializedName("validity_text")
        @Expose
        val validityText: String? = null,

        @SerializedName("volume")
        @Expose
        val volume: String? = null,

        @SerializedName("referral_message")
        @Expose
        val referralMessage: String? = null,

        @SerializedName("last_update")
        @Expose
        val lastUpdate: Long? = null,

        @SerializedName("homepage")
        @Expose
        val homepage: Boolean? = null,

        @SerializedName("referral_url")
        @Expose
        val referralUrl: String? = null,

        @SerializedName("expire_at")
        @Expose
        val expireAt: String? = null,

        @SerializedName("discounted_tariff")
        @Expose
        val discountedTariff: String? = null,

        var addedToFavourite: Boolean = false
    ) {

        // Copies the shared fields into a BundleItem: detail becomes brief and validityText
        // becomes validity, while data, voice, sms and the other counts are not copied.
        fun asBundleItem() = BundleItem(
                subType = packType,
                identifier = identifier,
                title = title,
                brief = detail,
                tariff = tariff,
                validity = validityText,
                earnPoint = earnPoint,
                autoRenew = autoRenew,
                referralUrl = referralUrl,
                referralMessage = referralMessage,
                lastUpdate = lastUpdate,
                expireAt = expireAt,
        )

        // Builds a DataPackage, putting detail into its data field and validityText into
        // validityText.
        fun asDataPackage() = DataPackage(
                autoRenew = autoRenew,
                subType = packType,
                identifier = identifier,
                tariff = tariff,
                validityText = validityText,
                title = title,
                earnPoint = earnPoint,
                data = detail,
                referralMessage = referralMessage,
                lastUpdate = lastUpdate,
                referralUrl = referralUrl,
                expireAt = expireAt,
        )

        // Builds a recharge offer whose identifier is never null, because null becomes an empty
        // string. The tariff strings are parsed with toIntOrNull, so "49" gives 49 but "49.5" or
        // "" gives null. validity gets validityText, and validity_unit and validity_text are set
        // to empty strings.
        fun asRechargeOfferModel() = RechargeOffersResponse.SingleRechargeOffer(
            identifier = identifier ?: "",
            expireAt = expireAt,
            title = title,
            details = detail,
            tariff = tariff?.toIntOrNull(),
            discountedTariff = discountedTariff?.toIntOrNull(),

            lastUpdate = lastUpdate,
            earnPoint = earnPoint,
            referralMessage = referralMessage,
            referralUrl = referralUrl,
            pack_type = packType,
            validity = validityText,
            validity_unit = "",
            validity_text = "",
        )
    }
}

/**
 * Looks for the recharge offer by its packId field, not its identifier, and returns the first
 * match in list order.
 */
fun MergedOfferResponseModel.findByPackId(packId: String): RechargeOffersResponse.SingleRechargeOffer? {
    // A null or empty recharge list ends the search at once with null, so the !! calls below
    // cannot throw.
    if (rechargePacks == null || rechargePacks!!.isEmpty()) return null

    for (rechargePack in rechargePacks!!) {
        if (rechargePack.packId == packId) return rechargePack
    }

    // Reached when no offer has a matching packId.
    return null
}

fun MergedOfferResponseModel.getSpecialPackIfAvailable(): DataPackage? {
    // Only true counts as special, so false or null is skipped. It returns the first such package,
    // or null if there is none or dataPackages is null.
    return dataPackages?.find { it.special == true }
}

/**
 * Works on a nullable list and always returns a new list. The output keeps the input order but has
 * one entry per item of a known pack type.
 */
fun ArrayList<MergedOfferResponseModel.RecommendedPack>?.getRecommendedPacksAdapterModel(): ArrayList<RecommendedPack> {
    val recommendedPacks = ArrayList<RecommendedPack>()
    // Null or empty input returns the empty list before any preferences are read.
    if (isNullOrEmpty()) {
        return recommendedPacks
    }

    // All five favourite collections are read once here rather than once for each item inside the
    // loop.
    val previouslyAddedFavInternetPacks = PreferenceManager.getFavInternetPacks()
    val previouslyAddedFavMinutePacks = PreferenceManager.getFavMinutePacks()
    val previouslyAddedFavBundlePacks = PreferenceManager.getFavBundlePacks()
    val previouslyAddedFavRechargePacks = PreferenceManager.getFavRechargePacks()
    val previouslyAddedFavEntertainmentPacks = PreferenceManager.getFavEntertainmentPacks()

    forEach { item ->
        // a pack is marked favorite when its identifier was saved earlier
        when (item.packType) {
            // DATA and EASY_PLAN records both take the DATA view type and are checked against the
            // internet favourites. The key comes from converting the record to a DataPackage and
            // calling that type's uniqueIdentifier.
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
            // Voice records are converted with asBundleItem so the key comes from BundleItem's
            // uniqueIdentifier, then checked against the minute favourites.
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
            // Bundle records use the same BundleItem key as voice records but are checked against
            // the bundle favourites.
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
            // Unlike the other branches, recharge passes discountedTariff rather than tariff in
            // the fourth argument. The favourite key comes from the converted recharge offer,
            // whose identifier is never null.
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
            // Entertainment records are keyed through DataPackage, like data packs, but are
            // checked against their own favourites collection.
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
    // The when has no else branch, so a record whose packType is null or matches none of these
    // values is left out.
    return recommendedPacks
}
