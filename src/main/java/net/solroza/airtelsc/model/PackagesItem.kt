/*
 * Describes a package parsed from JSON by Gson and made Parcelable so it can move between Android
 * components. writeToParcel flattens the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagesItem(

        @SerializedName("auto_renewable")
        val autoRenewable: Boolean = false,

        @SerializedName("price")
        val price: Double? = null,

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("validity")
        val validity: String? = null,

        @SerializedName("title")
        val title: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackagesItem> = object : Parcelable.Creator<PackagesItem> {
            override fun createFromParcel(source: Parcel): PackagesItem = PackagesItem(source)
            override fun newArray(size: Int): Array<PackagesItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable number is preceded by a presence flag: a null price writes only 0, while 9.5
     * writes 1 then 9.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeInt((if (autoRenewable) 1 else 0))
            if (price == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeDouble(price)
            }
            if (id == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(id.toInt())
            }
            this?.writeString(validity)
            this?.writeString(title)
        }
    }

    /**
     * Reads must mirror writeToParcel exactly, because swapping any two would shift every later
     * value.
     */
    private constructor(`in`: Parcel) : this(
            autoRenewable = `in`.readInt() != 0,
            price = if (`in`.readInt() == 0) null else `in`.readDouble(),
            id = if (`in`.readInt() == 0) null else `in`.readInt(),
            validity = `in`.readString(),
            title = `in`.readString()
    )
}
