/*
 * Holds a SIM list response, with a success flag, a reason and a list of string rows, mapped from
 * JSON by Gson and passed between components as a Parcelable. The parcel layout is: the total
 * string, the success flag, the reason string, then a sim_list presence flag followed by the row
 * count and one string list per row. createFromParcel must read these in the same order that
 * writeToParcel writes them.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BioMetricSimListResponse(

    @Expose
    @SerializedName("total")
    val total: String? = null,

    @Expose
    @SerializedName("success")
    val success: Boolean? = true,

    @Expose
    @SerializedName("reason")
    val reason: String? = null,

    @Expose
    @SerializedName("sim_list")
    var sim_list: ArrayList<ArrayList<String>>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(total)

        // success takes two ints, a presence flag and then 1 or 0, so null, true and false
        // round-trip as 0, as 1 1 and as 1 0.
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }

        dest.writeString(reason)

        // Copied to a local val because sim_list is a var, which lets the null check smart-cast.
        val simList = sim_list
        if (simList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The row count goes first so the reader knows how many lists follow; e.g. [[a,b],[c]]
            // writes 1, then 2, then two string lists.
            dest.writeInt(simList.size)
            simList.forEach {
                dest.writeStringList(it)
            }
        }
    }

    companion object CREATOR : Creator<BioMetricSimListResponse> {

        override fun createFromParcel(parcel: Parcel): BioMetricSimListResponse {

            return BioMetricSimListResponse(
                total = parcel.readString(),
                success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reason = parcel.readString(),
                sim_list = if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    // The capacity is preset to the row count read back, and each row is rebuilt
                    // by createStringArrayList, which pairs with writeStringList.
                    ArrayList<ArrayList<String>>(size).apply {
                        for (index in 0 until size) {
                            add(parcel.createStringArrayList()!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BioMetricSimListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
