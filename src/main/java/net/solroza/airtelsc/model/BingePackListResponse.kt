/*
 * Holds a JSON response whose fields Gson fills from the keys named in @SerializedName, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on the order of fields: total, embedded, links, count. Each
 * field is preceded by a 0/1 presence flag.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

data class BingePackListResponse(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,

    @field:SerializedName("_links")
    val links: Links? = null,

    @field:SerializedName("count")
    val count: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a flag, 0 for null or 1 followed by the value; e.g.
        // total = 5 writes 1 then 5, and total = null writes only 0.
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (embedded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields right after the flag, so its CREATOR must be
            // called at the same point when reading.
            embedded.writeToParcel(dest, flags)
        }
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            links.writeToParcel(dest, flags)
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }

    companion object CREATOR : Creator<BingePackListResponse> {

        override fun createFromParcel(parcel: Parcel): BingePackListResponse {
            // Constructor arguments are evaluated left to right, so the reads consume the parcel
            // in exactly the order writeToParcel produced; reordering either side would misread
            // every later field.
            return BingePackListResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Embedded.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Links.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BingePackListResponse?> = arrayOfNulls(size)
    }
}
