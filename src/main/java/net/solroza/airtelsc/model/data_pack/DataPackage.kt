/*
 * Models an internet pack from the offer lists and adds extension helpers that pick its sticker
 * drawable, tell easy plans apart and build keys from its plan id. Gson fills the fields from
 * JSON, while the @Transient fields are skipped by Gson and keep their defaults after parsing.
 * Both parcel directions go through ParcelJson, so the parcel layout follows that helper rather
 * than a hand-written field order.
 */
package net.solroza.airtelsc.model.data_pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.ParcelJson

import net.solroza.airtelsc.R

// For relevant sticker
fun DataPackage.getStickerId(): Int? {
    // Flags are checked top to bottom and the first true one wins, so the order is the priority.
    // For example, a pack that is both a hot deal and new gets the hot-deal sticker. A null or
    // false flag falls through, and with no flag set the result is null.
    return when {

        // The `== true` test alone already rejects null, so each branch fires only on an explicit
        // true.
        this.isOnlyForYou != null && this.isOnlyForYou == true ->
            R.drawable.sitcker_just_for_you
        this.isMyOffer != null && this.isMyOffer == true ->
            R.drawable.sticker_my_offer
        this.isSuperPack != null && this.isSuperPack == true ->
            R.drawable.sticker_super_pack
        this.isHotDeal != null && this.isHotDeal == true ->
            R.drawable.sticker_hot_deal
        // This reads isHasCashBack, the getter over hasCashBack, which comes from the JSON key
        // has_cash_back.
        this.isHasCashBack != null && this.isHasCashBack == true ->
            R.drawable.sticker_cashback
        this.isNew != null && this.isNew == true ->
            R.drawable.sticker_new_arrival
        this.celebration != null && this.celebration == true ->
            R.drawable.sticker_celebration_bonus
        this.newYear != null && this.newYear == true ->
            R.drawable.sticker_new_year_bonus
        this.noboBorsho != null && this.noboBorsho == true ->
            R.drawable.sitcker_noboborsho_bonus
        this.limited != null && this.limited == true ->
            R.drawable.sticker_flash_offer

        else -> {
            null
        }
    }
}

/**
 * A null planId maps to an empty string, so every pack without a plan id shares one key.
 */
fun DataPackage.easyPlanCombinationKey(): String {
    return this.planId ?: ""
}

fun DataPackage.isEasyPlan(): Boolean {
    // This is an exact, case-sensitive match, and a null packType gives false.
    return this.packType == "easy_plan"
}

/**
 * Null parts are rendered as the text null. For example, planId P1 with lastUpdate 1700 gives
 * P1_1700, and a null lastUpdate gives P1_null.
 */
fun DataPackage.uniqueIdentifier(): String {
    return "${this.planId}_${this.lastUpdate}"
}

/** An internet pack of the offer lists. */
data class DataPackage(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("plan_id")
    val planId: String? = null,
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("data_volume")
    val dataVolume: String? = null,
    @SerializedName("tariff")
    val tariff: String? = null,
    @SerializedName("tariff_with_vat")
    val tariffWithVat: String? = null,
    @SerializedName("product_commence_date")
    val productCommenceDate: String? = null,
    @SerializedName("product_expire_date")
    val productExpireDate: String? = null,
    @SerializedName("auto_renewal")
    val autoRenewal: Boolean? = null,
    @SerializedName("is_hot_deal")
    val isHotDeal: Boolean? = null,
    @SerializedName("has_bonus")
    val hasBonus: Boolean? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("earn_point")
    val earnPoint: Int? = null,
    @SerializedName("redeem_point")
    val redeemPoint: Int? = null,
    @SerializedName("loyalty_description")
    val loyaltyDescription: String? = null,
    @SerializedName("special")
    val special: Boolean? = null,
    @SerializedName("banner_path")
    val bannerPath: String? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("has_cash_back")
    val hasCashBack: Boolean? = null,
    @SerializedName("validity")
    val validity: Int? = null,
    @SerializedName("new_validity")
    val newValidity: String? = null,
    @SerializedName("brief")
    val brief: String? = null,
    @SerializedName("validity_text")
    val validityText: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("expire_at")
    val expireAt: String? = null,
    @SerializedName("last_update")
    val lastUpdate: Long? = null,
    @SerializedName("pack_type")
    val packType: String? = null,
    @SerializedName("auto_renew")
    val autoRenew: Boolean? = null,
    @SerializedName("sub_type")
    val subType: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("data")
    val data: String? = null,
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
    @SerializedName("referral_message")
    val referralMessage: String? = null,
    @SerializedName("referral_url")
    val referralUrl: String? = null,
    @Transient
    var addedToFavourite: Boolean = false,
    /** A list row that is not a pack: the loan entry the offer lists put first (its id, and the flag). */
    @Transient
    val itemId: String? = null,
    @Transient
    val isLoanItem: Boolean = false,
    /** Whether the pack is also listed on the home page. */
    @SerializedName("homepage")
    val homepage: Boolean? = null
) : Parcelable {
    /** The cash-back flag under the name the sticker code reads. */
    val isHasCashBack: Boolean? get() = hasCashBack

    override fun describeContents(): Int = 0

    // The whole object is handed to ParcelJson, and createFromParcel must read it back with the
    // same helper and class.
    override fun writeToParcel(parcel: Parcel, flags: Int) = ParcelJson.write(parcel, this)

    companion object CREATOR : Parcelable.Creator<DataPackage> {
        override fun createFromParcel(parcel: Parcel): DataPackage = ParcelJson.read(parcel, DataPackage::class.java)
        override fun newArray(size: Int): Array<DataPackage?> = arrayOfNulls(size)
    }
}
