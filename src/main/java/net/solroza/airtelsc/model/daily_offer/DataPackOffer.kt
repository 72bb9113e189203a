/*
 * Carries one data pack offer, filled by Gson from snake_case JSON keys and passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Nullable Boolean and
 * Int fields each take a presence flag ahead of their value, while strings are written directly.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON object that lacks a key leaves that property null;
 * expireAt also defaults to null when the class is built from Kotlin code.
 */
data class DataPackOffer(
    @SerializedName("auto_renewal")
    val autoRenewal: Boolean?,
    @SerializedName("data_volume")
    val dataVolume: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("earn_point")
    val earnPoint: Int?,
    @SerializedName("has_bonus")
    val hasBonus: Boolean?,
    @SerializedName("hot_dil")
    val hotDil: Boolean?,
    @SerializedName("market_segment")
    val marketSegment: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("plan_id")
    val planId: String?,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("special")
    val special: Boolean?,
    @SerializedName("tariff")
    val tariff: String?,
    @SerializedName("tariff_with_vat")
    val tariffWithVat: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("new_validity")
    val newValidity: String?,
    @SerializedName("validity_text")
    val validityText: String?,
    @SerializedName("brief")
    val brief: String?,
    @SerializedName("expire_at")
    val expireAt: String? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order here must match the read order in the Parcel constructor field for field, so
     * a new property needs a write and a read at the same position. For example, hasBonus = false
     * writes 1 then 0, while null writes only 0, so the reader takes just one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (autoRenewal == null) 0 else 1)
        autoRenewal?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(dataVolume)
        parcel.writeString(displayName)
        parcel.writeInt(if (earnPoint == null) 0 else 1)
        // A present earnPoint of 5 is written as the flag 1 followed by the raw 5.
        earnPoint?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (hasBonus == null) 0 else 1)
        hasBonus?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(if (hotDil == null) 0 else 1)
        hotDil?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(marketSegment)
        parcel.writeString(name)
        parcel.writeString(planId)
        parcel.writeString(productType)
        parcel.writeInt(if (special == null) 0 else 1)
        special?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        // These seven strings are the constructor's final seven reads; Parcel.writeString accepts
        // null itself, so strings need no flag.
        parcel.writeString(tariff)
        parcel.writeString(tariffWithVat)
        parcel.writeString(validity)
        parcel.writeString(newValidity)
        parcel.writeString(validityText)
        parcel.writeString(brief)
        parcel.writeString(expireAt)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DataPackOffer> {
        override fun createFromParcel(parcel: Parcel): DataPackOffer {
            return DataPackOffer(parcel)
        }

        /**
         * The array starts with all slots null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<DataPackOffer?> {
            return arrayOfNulls(size)
        }
    }
}
