/*
 * Parcelable carrying four strings: a message, a pack name, a call rate and an SMS rate. The
 * parcel holds them in constructor order, and createFromParcel reads them back in that same order,
 * so reordering either side would swap the values.
 */
package net.solroza.airtelsc.model.bundle_model

import android.os.Parcel
import android.os.Parcelable

data class PreToPostBundleModel(var message: String, var packName: String, var callRate: String, var smsRate: String) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(packName)
        out.writeString(callRate)
        out.writeString(smsRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreToPostBundleModel> {
        override fun createFromParcel(parcel: Parcel): PreToPostBundleModel {
            // readString can return null, and !! then throws, because every property is non-null.
            val message = parcel.readString()!!
            val packName = parcel.readString()!!
            val callRate = parcel.readString()!!
            val smsRate = parcel.readString()!!

            return PreToPostBundleModel(
                message = message,
                packName = packName,
                callRate = callRate,
                smsRate = smsRate
            )
        }

        override fun newArray(size: Int): Array<PreToPostBundleModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreToPostBundleModel> = Creator()
    }
}
