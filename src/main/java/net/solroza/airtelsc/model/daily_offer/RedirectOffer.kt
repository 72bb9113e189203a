/*
 * Carries a redirect type and URL mapped by Gson, and copies both through a Parcel as two strings
 * in a fixed order. A Parcel has no field names, so writeToParcel and Creator.createFromParcel
 * must keep the same order.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedirectOffer(
    @SerializedName("redirect_type")
    val redirectType: String?,
    @SerializedName("redirect_url")
    val redirectUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectType)
        parcel.writeString(redirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedirectOffer> {
        override fun createFromParcel(parcel: Parcel): RedirectOffer {
            // Reads the type first and the URL second, matching the write order; swapping them
            // would put each value into the other field.
            return RedirectOffer(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedirectOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedirectOffer> = Creator()
    }
}
