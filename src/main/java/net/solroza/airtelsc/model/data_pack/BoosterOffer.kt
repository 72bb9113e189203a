/*
 * Holds one booster offer parsed from JSON and passes it between Android components as a Parcel.
 * The parcel constructor reads values in exactly the order writeToParcel writes them, so the two
 * must change together. displayOrder travels as a presence int followed by the value, and the
 * selection flag travels as 0 or 1.
 */
package net.solroza.airtelsc.model.data_pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoosterOffer(
    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("display_order")
    val displayOrder: Int?,

    @SerializedName("offer_id")
    val offerId: String,

    @SerializedName("price")
    val price: String,

    @SerializedName("validity_text")
    val validityText: String? = null,

    // Not in API
    @Transient
    var isItemSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This value is written only after the presence 1, which lets the constructor tell a
            // null order from an order of 0.
            parcel.writeInt(displayOrder)
        }
        parcel.writeString(offerId)
        parcel.writeString(price)
        parcel.writeString(validityText)
        // The selection flag is carried in the parcel even though Gson skips it as @Transient.
        parcel.writeInt(if (isItemSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BoosterOffer> {
        override fun createFromParcel(parcel: Parcel): BoosterOffer {
            return BoosterOffer(parcel)
        }

        override fun newArray(size: Int): Array<BoosterOffer?> {
            return arrayOfNulls(size)
        }
    }
}
