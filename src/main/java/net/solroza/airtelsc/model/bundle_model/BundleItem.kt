/*
 * Models one offer entry that Gson fills from JSON through the SerializedName keys, and adds
 * extension functions that turn its raw fields into display values. The sticker is picked by a
 * fixed flag priority, the name and price are switched on isRateCutter, and string keys are built
 * from an id joined with lastUpdate. Most fields are nullable with a null default, so getStickerId
 * treats a null flag as false. Parceling does not write fields one by one: the whole object goes
 * through ParcelJson.write and comes back through ParcelJson.read with the class, so the two must
 * stay paired. addedToFavourite is @Transient, and Gson skips transient fields by default, so it
 * is not read from the server JSON.
 */
package net.solroza.airtelsc.model.bundle_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.ParcelJson

import net.solroza.airtelsc.R

/**
 * Returns the sticker of the first flag that is true, in the order below, so only one sticker
 * shows when several flags are set. For example, isHotDeal and isNew both true give
 * sticker_hot_deal. A null flag counts as false, and the result is null when no flag is set.
 */
fun BundleItem.getStickerId(): Int? {
    return when {
        isOnlyForYou == true     -> R.drawable.sitcker_just_for_you
        isMyOffer == true        -> R.drawable.sticker_my_offer
        isSuperPack == true      -> R.drawable.sticker_super_pack
        isHotDeal == true        -> R.drawable.sticker_hot_deal
        isHasCashBack == true    -> R.drawable.sticker_cashback
        isNew == true            -> R.drawable.sticker_new_arrival

        celebration == true      -> R.drawable.sticker_celebration_bonus
        newYear == true          -> R.drawable.sticker_new_year_bonus
        noboBorsho == true       -> R.drawable.sitcker_noboborsho_bonus

        // limited is checked last, so any other flag that is set wins over it.
        limited == true          -> R.drawable.sticker_flash_offer

        else                     -> null
    }
}

/**
 * This is an exact, case-sensitive match on packType, and a null packType gives false.
 */
fun BundleItem.isEasyPlan(): Boolean {
    return packType == "easy_plan"
}

/**
 * A null bundleId falls back to an empty string, so every item without an id maps to the same key.
 */
fun BundleItem.easyPlanCombinationKey(): String {
    return bundleId ?: ""
}

/**
 * Only nulls are checked, so empty strings in onNet, offNet or pulse still count as details.
 */
fun BundleItem.hasPackDetails(): Boolean {
    return this.onNet != null && this.offNet != null && this.pulse != null
}

/**
 * Joins bundleId and lastUpdate with an underscore, so "B1" and 1700 give "B1_1700". Kotlin's
 * nullable plus writes a null part as the text "null", so both missing gives "null_null".
 */
fun BundleItem.uniqueIdentifier(): String {
    return this.bundleId + "_" + this.lastUpdate
}

/**
 * Uses the same scheme with identifier in place of bundleId, so a new lastUpdate yields a new key
 * for the same item.
 */
fun BundleItem.uniqueRateCutterIdentifier(): String {
    return this.identifier + "_" + this.lastUpdate
}

/**
 * Rate cutters take productName and every other item takes bundleName; the result can be null.
 */
fun BundleItem.getPackName(): String? {
    return if (isRateCutter) productName else bundleName
}

/**
 * Rate cutters are priced by rechargeAmount and the rest by price, both as raw strings.
 */
fun BundleItem.getPackPrice(): String? {
    return if (isRateCutter) rechargeAmount else price
}

/** A bundle, voice pack or rate cutter of the offer lists. */
data class BundleItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("links")
    val links: String? = null,
    @SerializedName("bundle_id")
    val bundleId: String? = null,
    @SerializedName("bundle_name")
    val bundleName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("ussd")
    val ussd: String? = null,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("minutes")
    val minutes: String? = null,
    @SerializedName("bundle_type")
    val bundleType: String? = null,
    @SerializedName("sms_total")
    val smsTotal: String? = null,
    @SerializedName("on_net")
    val onNet: String? = null,
    @SerializedName("off_net")
    val offNet: String? = null,
    @SerializedName("validity")
    val validity: String? = null,
    @SerializedName("pulse")
    val pulse: String? = null,
    @SerializedName("validity_unit")
    val validityUnit: String? = null,
    @SerializedName("usage_time")
    val usageTime: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("earn_point")
    val earnPoint: Int? = null,
    @SerializedName("auto_renew")
    val autoRenew: Boolean? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("has_cash_back")
    val hasCashBack: Boolean? = null,
    @SerializedName("is_hot_deal")
    val isHotDeal: Boolean? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("recharge_amount")
    val rechargeAmount: String? = null,
    @SerializedName("validity_text")
    val validityText: String? = null,
    @SerializedName("referral_message")
    val referralMessage: String? = null,
    @SerializedName("referral_url")
    val referralUrl: String? = null,
    @SerializedName("expire_at")
    val expireAt: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("recharge_dialer")
    val rechargeDialer: String? = null,
    @SerializedName("last_update")
    val lastUpdate: Long? = null,
    @SerializedName("pack_type")
    val packType: String? = null,
    @SerializedName("sub_type")
    val subType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("brief")
    val brief: String? = null,
    @SerializedName("tariff")
    val tariff: String? = null,
    @SerializedName("is_rate_cutter")
    val isRateCutter: Boolean = false,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("is_only_for_you")
    val isOnlyForYou: Boolean? = null,
    @SerializedName("is_my_offer")
    val isMyOffer: Boolean? = null,
    @SerializedName("is_super_pack")
    val isSuperPack: Boolean? = null,
    @SerializedName("celebration")
    val celebration: Boolean? = null,
    @SerializedName("new_year")
    val newYear: Boolean? = null,
    @SerializedName("nobo_borsho")
    val noboBorsho: Boolean? = null,
    @SerializedName("limited")
    val limited: Boolean? = null,
    @Transient
    var addedToFavourite: Boolean = false
) : Parcelable {
    /** The cash-back flag under the name the sticker code reads. */
    val isHasCashBack: Boolean? get() = hasCashBack

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // Writing is handed to ParcelJson, so createFromParcel must read with ParcelJson.read for the
    // formats to match.
    override fun writeToParcel(parcel: Parcel, flags: Int) = ParcelJson.write(parcel, this)

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android
    // looks up to rebuild parcels.
    companion object CREATOR : Parcelable.Creator<BundleItem> {
        override fun createFromParcel(parcel: Parcel): BundleItem = ParcelJson.read(parcel, BundleItem::class.java)
        override fun newArray(size: Int): Array<BundleItem?> = arrayOfNulls(size)
    }
}
