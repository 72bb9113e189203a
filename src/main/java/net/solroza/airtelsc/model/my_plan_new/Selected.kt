/*
 * Holds seven integer counts of a selected plan, which Gson maps from JSON keys such as "4G" onto
 * data4G. It copies them through an Android Parcel as seven ints in declaration order.
 */
package net.solroza.airtelsc.model.my_plan_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Selected(
    @SerializedName("voice")
    val voice: Int = 0,
    @SerializedName("4G")
    val data4G: Int = 0,
    @SerializedName("data")
    val data: Int = 0,
    @SerializedName("vsocial")
    val vsocial: Int = 0,
    @SerializedName("days")
    val days: Int = 0,
    @SerializedName("sms")
    val sms: Int = 0,
    @SerializedName("ott")
    val ott: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selected> = object : Parcelable.Creator<Selected> {
            override fun createFromParcel(parcel: Parcel): Selected {
                // The named arguments read in the same order that writeToParcel writes. If only
                // one side were reordered, values would swap silently; for example, voice and
                // data4G would trade places.
                return Selected(
                    voice = parcel.readInt(),
                    data4G = parcel.readInt(),
                    data = parcel.readInt(),
                    vsocial = parcel.readInt(),
                    days = parcel.readInt(),
                    sms = parcel.readInt(),
                    ott = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Selected?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There are no flags or sizes: the record is always exactly seven ints, which
     * MyPlanNewResponse reads inline after its own presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(voice)
        dest.writeInt(data4G)
        dest.writeInt(data)
        dest.writeInt(vsocial)
        dest.writeInt(days)
        dest.writeInt(sms)
        dest.writeInt(ott)
    }
}
