/*
 * Models a recommended internet pack with a sticker-choosing extension, and parcels itself through
 * ParcelJson. The sticker logic mirrors DataPackage's, checking the same ten flags in the same
 * priority order, so a change to one list usually belongs in the other as well. Unlike
 * DataPackage, the cash-back flag here is a real field read from the JSON key is_has_cash_back
 * rather than a getter over has_cash_back. Every field is nullable with a null default, so a
 * response missing a key still parses and that flag simply counts as not set.
 */
package net.solroza.airtelsc.model.data_pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.ParcelJson

import net.solroza.airtelsc.R

// For relevant sticker
fun RecommendedDataPack.getStickerId(): Int? {
    // The first true flag wins, so the order sets priority. For example, with isSuperPack and
    // limited both true, the super-pack sticker is returned. Null and false both fall through, and
    // when no flag is true the result is null.
    return when {
        this.isOnlyForYou != null && this.isOnlyForYou == true ->
            R.drawable.sitcker_just_for_you
        this.isMyOffer != null && this.isMyOffer == true ->
            R.drawable.sticker_my_offer
        this.isSuperPack != null && this.isSuperPack == true ->
            R.drawable.sticker_super_pack
        this.isHotDeal != null && this.isHotDeal == true ->
            R.drawable.sticker_hot_deal
        // isHasCashBack is a constructor field here, so this branch depends on the
        // is_has_cash_back key being present in the JSON.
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
        // limited is the last flag checked, so the flash-offer sticker appears only when every
        // flag above it is null or false.
        this.limited != null && this.limited == true ->
            R.drawable.sticker_flash_offer

        else -> {
            null
        }
    }
}

/** The internet pack recommended with a purchase. */
data class RecommendedDataPack(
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
    @SerializedName("is_has_cash_back")
    val isHasCashBack: Boolean? = null,
    @SerializedName("validity")
    val validity: Int? = null,
    @SerializedName("new_validity")
    val newValidity: String? = null,
    @SerializedName("brief")
    val brief: String? = null,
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

    // Writing delegates to ParcelJson, which makes the parcel contents depend on that helper's
    // encoding of this class.
    override fun writeToParcel(parcel: Parcel, flags: Int) = ParcelJson.write(parcel, this)

    companion object CREATOR : Parcelable.Creator<RecommendedDataPack> {
        // Reading must use the same helper and class as the write, or the object cannot be rebuilt
        // from the parcel.
        override fun createFromParcel(parcel: Parcel): RecommendedDataPack = ParcelJson.read(parcel, RecommendedDataPack::class.java)
        override fun newArray(size: Int): Array<RecommendedDataPack?> = arrayOfNulls(size)
    }
}
