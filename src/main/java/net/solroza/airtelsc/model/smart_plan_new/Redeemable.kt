/*
 * Holds a points balance and reward texts that Gson fills from JSON, and Android can pass the
 * object between components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds the object by reading them back in that same order, so the two must change
 * together.
 */
package net.solroza.airtelsc.model.smart_plan_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Redeemable(

    @Expose
    @SerializedName("current_point")
    val currentPoint: Int? = null,

    @Expose
    @SerializedName("max_point")
    val maxPoint: Int? = null,

    @Expose
    @SerializedName("breif")
    val breif: String? = null,

    @Expose
    @SerializedName("detail")
    val detail: String? = null,

    @Expose
    @SerializedName("confirmation")
    val confirmation: String? = null,

    @Expose
    @SerializedName("reward_header")
    val rewardHeader: String? = null,

    @Expose
    @SerializedName("reward_sub_header")
    val rewardSubHeader: String? = null,

    @Expose
    @SerializedName("reward_icon")
    val rewardIcon: String? = null

) : Parcelable {

    /**
     * Values are read back by position, not by name. Adding, removing or reordering a field here
     * without the same change in createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (currentPoint == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(currentPoint)
        }

        // maxPoint uses the same scheme: a value of 40 writes 1 and then 40, while null writes
        // only 0.
        if (maxPoint == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(maxPoint)
        }

        // The strings go in constructor order. writeString accepts null, and readString returns it
        // as null.
        out.writeString(breif)
        out.writeString(detail)
        out.writeString(confirmation)
        out.writeString(rewardHeader)
        out.writeString(rewardSubHeader)
        out.writeString(rewardIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Redeemable> {
        override fun createFromParcel(parcel: Parcel): Redeemable {
            // Each nullable int reads its flag first, and any non-zero flag makes the next int the
            // value. The arguments therefore follow the exact write sequence.
            return Redeemable(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Redeemable?> {
            return arrayOfNulls(size)
        }
    }
}
