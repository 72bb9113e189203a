/*
 * Passes a RoamingType and an amount string between Android components as a Parcelable.
 * writeToParcel writes the enum name and then the amount, and Creator reads them back in that same
 * order.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import net.solroza.airtelsc.utils.RoamingType

data class RoamingRechargeModel(val roamingType: RoamingType, val rechargeOrBillPayAmount: String = "") : Parcelable
{
    class Creator : Parcelable.Creator<RoamingRechargeModel>
    {
        override fun createFromParcel(parcel: Parcel): RoamingRechargeModel
        {
            // The reads must follow the write order. This throws if either string is null or if
            // the name matches no RoamingType constant.
            return RoamingRechargeModel(RoamingType.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoamingRechargeModel?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as the static field that Android looks up when it unparcels
        // this class.
        @JvmField
        val CREATOR: Parcelable.Creator<RoamingRechargeModel> = Creator()
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.apply {
            writeString(roamingType.name)
            writeString(rechargeOrBillPayAmount)
        }
    }
}
