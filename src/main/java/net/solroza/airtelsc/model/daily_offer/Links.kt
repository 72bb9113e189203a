/*
 * Wraps an optional Self link from JSON and parcels it as a presence flag, followed by Self's own
 * data when present.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
) : Parcelable {
    /**
     * This must mirror writeToParcel: a nonzero int means Self data follows, and zero means self
     * is null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Self.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        if (self == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            self.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
