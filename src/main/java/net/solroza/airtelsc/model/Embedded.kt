/*
 * Pairs an optional active entry with an optional package list and writes both into a Parcel by
 * hand; writeToParcel and Creator must keep the same order: active flag and body, then packages
 * flag, count and items.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("active")
    val active: Active? = null,

    @SerializedName("packages")
    val packages: List<PackagesItem>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Embedded> = Creator()
    }

    override fun describeContents() = 0

    // Each nullable field is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (active == null) out.writeInt(0)
        else {
            out.writeInt(1)
            active.writeToParcel(out, flags)
        }

        if (packages == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The count comes before the items so the reader can size its loop; two packages write
            // 1, 2, then both items.
            out.writeInt(packages.size)
            for (packagesItem in packages) packagesItem.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Embedded> {
        /**
         * Constructor arguments evaluate left to right, so the active flag is read before the
         * packages flag, matching the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Embedded = Embedded(
            if (parcel.readInt() == 0) null else Active.CREATOR.createFromParcel(parcel),

            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<PackagesItem>(size)
                for (i in 0 until size) list.add(PackagesItem.CREATOR.createFromParcel(parcel))
                list
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Embedded>(size)
    }

}
