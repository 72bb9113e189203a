/*
 * Holds one entertainment pack as Gson parses it from JSON, with every JSON field nullable, plus a
 * local addedToFavourite flag that has no JSON annotations. It can also travel in a Parcel:
 * writeToParcel writes the fields in declaration order and Creator.createFromParcel reads them
 * back in that same order, so the two must always change together. Nullable Int and Boolean fields
 * are written as a presence int, 0 for null and 1 otherwise, followed by the value only when
 * present. Strings go straight through writeString.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class EntertainmentPack(
        @SerializedName("auto_renew")
        @Expose
        val autoRenew: Boolean? = null,
        @SerializedName("brief")
        @Expose
        val brief: String? = null,
        @SerializedName("detail")
        @Expose
        val detail: String? = null,
        @SerializedName("earn_point")
        @Expose
        val earnPoint: Int? = null,
        @SerializedName("identifier")
        @Expose
        val identifier: String? = null,
        @SerializedName("last_update")
        @Expose
        val lastUpdate: Int? = null,
        @SerializedName("referral_message")
        @Expose
        val referralMessage: String? = null,
        @SerializedName("referral_url")
        @Expose
        val referralUrl: String? = null,
        @SerializedName("tags")
        @Expose
        val tag: String? = null,
        @SerializedName("tariff")
        @Expose
        val tariff: String? = null,
        @SerializedName("title")
        @Expose
        val title: String? = null,
        @SerializedName("validity")
        @Expose
        val validity: Int? = null,
        @SerializedName("validity_detail")
        @Expose
        val validityDetail: String? = null,
        @SerializedName("validity_text")
        @Expose
        val validityText: String? = null,
        @SerializedName("validity_unit")
        @Expose
        val validityUnit: String? = null,
        @SerializedName("volume")
        @Expose
        val volume: String? = null,
        var addedToFavourite: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntertainmentPack> = Creator()
    }

    class Creator : Parcelable.Creator<EntertainmentPack> {

        /**
         * Arguments are evaluated left to right, so the reads follow the write order. Each
         * nullable number reads its presence int first and reads the value only if that int is not
         * 0; earnPoint 5 arrives as the ints 1, 5, while null arrives as a single 0.
         */
        override fun createFromParcel(parcel: Parcel) = EntertainmentPack(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)

        /**
         * Returns an array of the requested size that holds only nulls.
         */
        override fun newArray(size: Int): Array<EntertainmentPack?> = arrayOfNulls(size)
    }

    // 0 means the parcelled contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Boolean? takes two ints: presence, then 1 or 0. For example, false is written as 1, 0,
        // and null is written as a lone 0.
        if (autoRenew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoRenew) 1 else 0)
        }
        out.writeString(brief)
        out.writeString(detail)
        if (earnPoint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(earnPoint)
        }
        out.writeString(identifier)
        if (lastUpdate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lastUpdate)
        }
        out.writeString(referralMessage)
        out.writeString(referralUrl)
        out.writeString(tag)
        out.writeString(tariff)
        out.writeString(title)
        if (validity == null) {
            out.writeInt(0)
        } else {

            out.writeInt(1)
            out.writeInt(validity)
        }
        out.writeString(validityDetail)
        out.writeString(validityText)
        out.writeString(validityUnit)
        out.writeString(volume)
        // addedToFavourite is non-null, so it is written as one int with no presence marker,
        // matching the last read in createFromParcel.
        out.writeInt((if (addedToFavourite) 1 else 0))
    }
}
