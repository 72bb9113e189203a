/*
 * Holds one recharge amount that Gson fills from the "recharge_amount" key. It travels through a
 * Parcel as that single string, written and read in one step.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RechargeOffer(
    @SerializedName("recharge_amount")
    val rechargeAmount: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rechargeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RechargeOffer> {
        override fun createFromParcel(parcel: Parcel): RechargeOffer {
            // Reads back the one string that writeToParcel wrote, so a null written there comes
            // back as null.
            return RechargeOffer(parcel.readString())
        }

        override fun newArray(size: Int): Array<RechargeOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeOffer> = Creator()
    }
}
