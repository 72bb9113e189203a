/*
 * Holds one bill summary parsed from JSON by Gson, with every amount, date and identifier kept as
 * a nullable string, and implements Parcelable by hand so Android components can pass it.
 * writeToParcel and createFromParcel must handle all fourteen fields in the same order, because
 * the parcel stores values by position and not by name.
 */
package net.solroza.airtelsc.model.bill_summary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BillSummary(
    @SerializedName("acct_type")
    val acctType: String?,
    @SerializedName("bill_amount")
    val billAmount: String?,
    @SerializedName("bill_date")
    val billDate: String?,
    @SerializedName("bill_number")
    val billNumber: String?,
    @SerializedName("bill_version")
    val billVersion: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("data_charge")
    val dataCharge: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("mms_charge")
    val mmsCharge: String?,
    @SerializedName("other_charges")
    val otherCharges: String?,
    @SerializedName("sms_charge")
    val smsCharge: String?,
    @SerializedName("tax")
    val tax: String?,
    @SerializedName("transaction_number")
    val transactionNumber: String?,
    @SerializedName("voice_charge")
    val voiceCharge: String?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fourteen strings in constructor order, and writeString accepts null, so fields
     * missing from the JSON stay null after a round trip. Any new field must be appended here and
     * read back at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acctType)
        parcel.writeString(billAmount)
        parcel.writeString(billDate)
        parcel.writeString(billNumber)
        parcel.writeString(billVersion)
        parcel.writeString(currency)
        parcel.writeString(dataCharge)
        parcel.writeString(discount)
        parcel.writeString(mmsCharge)
        parcel.writeString(otherCharges)
        parcel.writeString(smsCharge)
        parcel.writeString(tax)
        parcel.writeString(transactionNumber)
        parcel.writeString(voiceCharge)
    }

    companion object CREATOR : Parcelable.Creator<BillSummary> {
        /**
         * Each readString call fills the next constructor parameter in the order they were
         * written, so a mismatch would shift values into the wrong fields rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): BillSummary {
            return BillSummary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BillSummary?> {
            return arrayOfNulls(size)
        }
    }
}
