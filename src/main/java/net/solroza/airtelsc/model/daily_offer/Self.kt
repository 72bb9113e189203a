/*
 * Wraps a single href string taken from the "href" key and parcels it as one string.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Self> {
        override fun createFromParcel(parcel: Parcel): Self {
            return Self(parcel.readString())
        }

        override fun newArray(size: Int): Array<Self?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Self> = Creator()
    }
}
