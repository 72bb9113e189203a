/*
 * Parcelable holder of a single self link that Gson fills from the "self" key. Its parcel form is
 * a presence int, 0 or 1, followed by the Self's own form only when the int is 1. createFromParcel
 * reads that int first to decide whether to call Self.CREATOR.
 */
package net.solroza.airtelsc.model.bundle_model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(

    @field:Expose
    @field:SerializedName("self")
    var self: Self? = null
): Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (null == self) out.writeInt(0)
        else {
            out.writeInt(1)
            // self is a var, so it cannot be smart-cast after the null check and needs !!.
            self!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel) =
            Links(if (parcel.readInt() == 0) null else Self.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<Links>(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Links> = Creator()
    }
}
