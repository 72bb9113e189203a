/*
 * Holds one bundle offer as parsed from JSON by Gson through the serialized names, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so both must change
 * together whenever a field is added, removed or reordered. Booleans travel as ints, and the
 * nested Links value is written inline through its own writeToParcel.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves it null; only expireAt has a default, so
 * callers may leave it out.
 */
data class BundleOffer(
    @SerializedName("auto_renew")
    val autoRenew: Boolean?,
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("bundle_name")
    val bundleName: String?,
    @SerializedName("bundle_type")
    val bundleType: String?,
    @SerializedName("data")
    val data: Double?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("earn_point")
    val earnPoint: Int?,
    @SerializedName("hot_deal")
    val hotDeal: Boolean?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("market_segment")
    val marketSegment: String?,
    @SerializedName("minutes")
    val minutes: Int?,
    @SerializedName("mms")
    val mms: Int?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("sms")
    val sms: Int?,
    @SerializedName("usage_time")
    val usageTime: String?,
    @SerializedName("ussd")
    val ussd: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("validity_unit")
    val validityUnit: String?,
    @SerializedName("validity_text")
    val validityText: String?,
    @SerializedName("expire_at")
    val expireAt: String? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For autoRenew = true the parcel gets 1 then 1; for null it gets only 0, and the reader
        // then skips the second int.
        if (autoRenew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is encoded as 1 or 0 because it is written as an int, and the reader
            // turns it back with != 0.
            out.writeInt(if (autoRenew) 1 else 0)
        }
        // Strings carry no presence flag because Parcel.writeString and readString already
        // round-trip null.
        out.writeString(bundleId)
        out.writeString(bundleName)
        out.writeString(bundleType)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(data)
        }
        out.writeString(description)
        out.writeString(details)
        if (earnPoint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(earnPoint)
        }
        if (hotDeal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hotDeal) 1 else 0)
        }
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Links is written inline without its class name, so the reader must call
            // Links.createFromParcel directly, which fixes this field to that exact type.
            links.writeToParcel(out, flags)
        }
        out.writeString(marketSegment)
        if (minutes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minutes)
        }
        if (mms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mms)
        }
        out.writeString(price)
        if (sms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sms)
        }
        out.writeString(usageTime)
        out.writeString(ussd)
        out.writeString(validity)
        out.writeString(validityUnit)
        out.writeString(validityText)
        // expireAt is written last, so it must stay the last value read in createFromParcel.
        out.writeString(expireAt)
    }

    /**
     * Android finds a Parcelable's creator through a field named CREATOR, which naming the
     * companion this way provides.
     */
    companion object CREATOR : Parcelable.Creator<BundleOffer> {
        /**
         * Arguments are positional and consume the parcel in write order; a flag of 0 for data
         * consumes one int and no double, so the next read lands on description.
         */
        override fun createFromParcel(parcel: Parcel): BundleOffer = BundleOffer(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Links.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls sized for the framework to fill when it reads an array of
         * offers.
         */
        override fun newArray(size: Int): Array<BundleOffer?> = arrayOfNulls(size)
    }
}
