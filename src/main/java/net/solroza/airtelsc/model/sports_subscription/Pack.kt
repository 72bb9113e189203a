/*
 * Describes a priced pack with a title, subtitle and two activation URLs, filled from JSON keys by
 * Gson and passed between Android components as a Parcelable.
 */
package net.solroza.airtelsc.model.sports_subscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pack(

    @SerializedName("data_activation_url")
    val dataActivationUrl: String?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("sub_title")
    val subTitle: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("wifi_activation_url")
    val wifiActivationUrl: String?
) : Parcelable {
    /**
     * Fields go out in declaration order, and createFromParcel must read them back in exactly this
     * order, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataActivationUrl)
        // A nullable Double has no direct parcel form, so an int flag comes first: null writes 0
        // alone, while 9.5 writes 1 and then 9.5.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(wifiActivationUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pack> {
        override fun createFromParcel(parcel: Parcel): Pack {
            return Pack(
                dataActivationUrl = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                subTitle = parcel.readString(),
                title = parcel.readString(),
                wifiActivationUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Pack?> {
            return arrayOfNulls(size)
        }
    }
}
