/*
 * Describes one bundle offer read from JSON through Gson field names and passed between Android
 * components as a Parcelable whose contents go through ParcelJson both ways. Every field is
 * nullable with a null default, so absent keys stay null. The getStickerId extension reads the
 * boolean flags in a fixed priority order and maps the first one that is set to a sticker
 * drawable.
 */
package net.solroza.airtelsc.model.bundle_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.ParcelJson

import net.solroza.airtelsc.R

/**
 * Checks the flags top to bottom and returns the drawable for the first one that is exactly true,
 * treating null as unset. With isHotDeal and isNew both true, the result is sticker_hot_deal
 * because that branch comes earlier. Reordering the branches changes which sticker wins.
 */
fun RecommendedBundle.getStickerId(): Int? {
    return when {
        this.isOnlyForYou == true -> {
            R.drawable.sitcker_just_for_you
        }
        this.isMyOffer == true -> {
            R.drawable.sticker_my_offer
        }
        this.isSuperPack == true -> {
            R.drawable.sticker_super_pack
        }
        this.isHotDeal == true -> {
            R.drawable.sticker_hot_deal
        }
        this.isHasCashBack == true -> {
            R.drawable.sticker_cashback
        }
        this.isNew == true -> {
            R.drawable.sticker_new_arrival
        }
        this.celebration == true -> {
            R.drawable.sticker_celebration_bonus
        }
        this.newYear == true -> {
            R.drawable.sticker_new_year_bonus
        }
        this.noboBorsho == true -> {
            R.drawable.sitcker_noboborsho_bonus
        }
        this.limited == true -> {
            R.drawable.sticker_flash_offer
        }
        else -> {
            // No flag is true here, so callers must handle a null result.
            null
        }
    }
}

/** The bundle recommended with a purchase. */
data class RecommendedBundle(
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
    @SerializedName("sms")
    val sms: String? = null,
    @SerializedName("validity")
    val validity: String? = null,
    @SerializedName("validity_unit")
    val validityUnit: String? = null,
    @SerializedName("usage_time")
    val usageTime: String? = null,
    @SerializedName("earn_point")
    val earnPoint: Int? = null,
    @SerializedName("auto_renew")
    val autoRenew: Boolean? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("is_has_cash_back")
    val isHasCashBack: Boolean? = null,
    @SerializedName("is_hot_deal")
    val isHotDeal: Boolean? = null,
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
    val limited: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    // Both directions go through ParcelJson, so createFromParcel below must stay the matching read
    // for whatever write stores.
    override fun writeToParcel(parcel: Parcel, flags: Int) = ParcelJson.write(parcel, this)

    // Named CREATOR so Android's Parcelable machinery finds it as the type's static creator.
    companion object CREATOR : Parcelable.Creator<RecommendedBundle> {
        override fun createFromParcel(parcel: Parcel): RecommendedBundle = ParcelJson.read(parcel, RecommendedBundle::class.java)
        override fun newArray(size: Int): Array<RecommendedBundle?> = arrayOfNulls(size)
    }
}
