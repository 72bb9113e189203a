/*
 * Carries the bundles map and hash of a plan value response, filled by Gson from JSON and copied
 * through an Android Parcel by hand. writeToParcel and CREATOR must keep the same order: a 0 or 1
 * presence flag for bundles, its size and key/value string pairs, then hash.
 */
package net.solroza.airtelsc.model.my_plan_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyPlanValueResponse(
    @SerializedName("bundles")
    val bundles: Map<String, String>? = null,
    @SerializedName("hash")
    val hash: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPlanValueResponse> = object : Parcelable.Creator<MyPlanValueResponse> {
            override fun createFromParcel(parcel: Parcel): MyPlanValueResponse {
                // A null string read back becomes empty. An empty but non-null map, written as 1
                // then 0, comes back as an empty map rather than null.
                val bundles = if (parcel.readInt() == 0) null else {
                    val sizeMap = parcel.readInt()
                    val mapMap = LinkedHashMap<String, String>(sizeMap)
                    for (i in 0 until sizeMap) {
                        val k = parcel.readString() ?: ""
                        val v = parcel.readString() ?: ""
                        mapMap[k] = v
                    }
                    mapMap
                }
                val hashValue = parcel.readString()!!
                
                return MyPlanValueResponse(bundles, hashValue)
            }

            override fun newArray(size: Int): Array<MyPlanValueResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The let lambda yields Unit, so the 0 flag is written only for a null map.
        bundles?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((k, v) in it) {
                dest.writeString(k)
                dest.writeString(v)
            }
        } ?: dest.writeInt(0)
        dest.writeString(hash)
    }
}
