/*
 * Models the recharge offers list that Gson parses, with snake_case JSON keys mapped through
 * SerializedName, and adds extension helpers on each offer. The helpers choose a sticker, build a
 * grouping key by name, check for an easy plan and build an identity key. Fields marked @Transient
 * are skipped by Gson, so addedToFavourite is never filled from JSON. SingleRechargeOffer is
 * Parcelable, and both writing and reading go through ParcelJson, so those two calls must stay
 * symmetric.
 */
package net.solroza.airtelsc.model.recharge_offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.ParcelJson

import net.solroza.airtelsc.R

/**
 * Picks one sticker drawable by testing the flags in a fixed order and returning the first that is
 * true. Null flags count as false because of the == true test, and an offer with no matching flag
 * gets null. Example: an offer with isHotDeal and isNew both true gets sticker_hot_deal, because
 * that branch is checked first.
 */
fun RechargeOffersResponse.SingleRechargeOffer.getStickerId(): Int? {
    return when {
        this.isOnlyForYou == true -> R.drawable.sitcker_just_for_you
        this.isMyOffer == true -> R.drawable.sticker_my_offer
        this.isSuperPack == true -> R.drawable.sticker_super_pack
        this.isHotDeal == true -> R.drawable.sticker_hot_deal
        this.isHasCashBack == true -> R.drawable.sticker_cashback
        this.isNew == true -> R.drawable.sticker_new_arrival
        this.celebration == true -> R.drawable.sticker_celebration_bonus
        this.newYear == true -> R.drawable.sticker_new_year_bonus
        this.noboBorsho == true -> R.drawable.sitcker_noboborsho_bonus
        this.limited == true -> R.drawable.sticker_flash_offer
        else -> null
    }
}

/**
 * Returns name, or an empty string when name is null, so all offers without a name produce the
 * same key.
 */
fun RechargeOffersResponse.SingleRechargeOffer.easyPlanCombinationKey(): String =
    this.name ?: ""

/**
 * Exact, case-sensitive match on packType, the field read from the pack_type key. A null packType
 * gives false.
 */
fun RechargeOffersResponse.SingleRechargeOffer.isEasyPlan(): Boolean =
    this.packType == "easy_plan"

/**
 * Joins packId and lastUpdate with an underscore, so the same pack with a newer lastUpdate gets a
 * different key. Nulls are printed as the text null: packId P7 with no lastUpdate gives P7_null.
 */
fun RechargeOffersResponse.SingleRechargeOffer.uniqueIdentifier(): String =
    "${this.packId}_${this.lastUpdate}"

/** The recharge offers list. */
data class RechargeOffersResponse(
    @SerializedName("recharge_offers")
    val rechargeOffers: ArrayList<SingleRechargeOffer>? = null
) {
    /** A recharge offer: recharging the amount gives the pack. */
    data class SingleRechargeOffer(
        @SerializedName("pack_id")
        val packId: String? = null,
        @SerializedName("pack_name")
        val packName: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("discounted_price")
        val discountedPrice: String? = null,
        @SerializedName("regular_price")
        val regularPrice: String? = null,
        @SerializedName("expire_at")
        val expireAt: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("powered_by")
        val poweredBy: String? = null,
        @SerializedName("validity_text")
        val validityText: String? = null,
        @SerializedName("earn_point")
        val earnPoint: Int? = null,
        @SerializedName("details")
        val details: String? = null,
        @SerializedName("referral_url")
        val referralUrl: String? = null,
        @SerializedName("referral_message")
        val referralMessage: String? = null,
        @SerializedName("pack_type")
        val packType: String? = null,
        @SerializedName("last_update")
        val lastUpdate: Long? = null,
        @SerializedName("identifier")
        val identifier: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("tariff")
        val tariff: Int? = null,
        @SerializedName("discounted_tariff")
        val discountedTariff: Int? = null,
        @Transient
        val pack_type: String? = null,
        @SerializedName("validity")
        val validity: String? = null,
        @Transient
        val validity_unit: String? = null,
        @Transient
        val validity_text: String? = null,
        @SerializedName("is_hot_deal")
        val isHotDeal: Boolean? = null,
        @SerializedName("is_has_cash_back")
        val isHasCashBack: Boolean? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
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

        // Returning 0 declares no special contents such as file descriptors.
        override fun describeContents(): Int = 0

        // Hands all field writing to ParcelJson.write. createFromParcel reads the offer back with
        // the matching ParcelJson.read, so the two must stay paired.
        override fun writeToParcel(parcel: Parcel, flags: Int) = ParcelJson.write(parcel, this)

        // Android looks up a Parcelable's creator through a static field named CREATOR, and this
        // named companion object provides that field.
        companion object CREATOR : Parcelable.Creator<SingleRechargeOffer> {
            override fun createFromParcel(parcel: Parcel): SingleRechargeOffer = ParcelJson.read(parcel, SingleRechargeOffer::class.java)
            // Builds a typed array of the requested size, with every slot starting as null.
            override fun newArray(size: Int): Array<SingleRechargeOffer?> = arrayOfNulls(size)
        }
    }
}
