/*
 * Gson-mapped response that holds the list of roaming packs read from the "packs" key. Each pack
 * can also be written into an Android Parcel so it can be passed between components and rebuilt
 * there. The write and read sides must use the same layout: ten strings in declaration order, then
 * an int flag, then the price as a double only when the flag is 1.
 */
package net.solroza.airtelsc.model.roaming

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoamingPacksResponse(

    @Expose
    @SerializedName("packs")
    val roamingPacks: MutableList<RoamingPack>? = null

) {
    // Roaming Pack Wrapper
    data class RoamingPack(

        @Expose
        @SerializedName(value = "pack_id")
        val packId: String? = null,

        @Expose
        @SerializedName(value = "pack_name")
        val packName: String? = null,

        @Expose
        @SerializedName(value = "short_name")
        val shortName: String? = null,

        @Expose
        @SerializedName(value = "pack_type")
        val packType: String? = null,

        @Expose
        @SerializedName(value = "ussd")
        val ussd: String? = null,

        @Expose
        @SerializedName(value = "details")
        val details: String? = null,

        @Expose
        @SerializedName(value = "data")
        val data: String? = null,

        @Expose
        @SerializedName(value = "voice")
        val voice: String? = null,

        @Expose
        @SerializedName(value = "sms")
        val sms: String? = null,

        @Expose
        @SerializedName(value = "validity_text")
        val validityText: String? = null,

        @Expose
        @SerializedName(value = "price")
        val price: Double? = null

    ) : Parcelable {
        /**
         * Returning 0 declares that the parcelled contents carry no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order of these writes is the layout that createFromParcel reads back, so a field
         * added or moved here must change there in the same way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packId)
            out.writeString(packName)
            out.writeString(shortName)
            out.writeString(packType)
            out.writeString(ussd)
            out.writeString(details)
            out.writeString(data)
            out.writeString(voice)
            out.writeString(sms)
            out.writeString(validityText)

            // A Parcel has no null double, so a flag comes first: price null writes only 0, and
            // price 49.0 writes 1 and then 49.0.
            if (price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(price)
            }
        }

        class Creator : Parcelable.Creator<RoamingPack?> {
            override fun createFromParcel(parcel: Parcel): RoamingPack? {
                // Reads run in the same order as writeToParcel. The trailing flag decides whether
                // a double follows, so a null price comes back as null rather than 0.0.
                return RoamingPack(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() === 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<RoamingPack?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoamingPack?> = Creator()
        }
    }
}
