/*
 * Holds a bill-history response that Gson maps from JSON: a total and count, an embedded block
 * with the customer's identification and a list of bill summaries, and links. Only BillSummary is
 * Parcelable. Its writeToParcel writes its fourteen string fields in declaration order, and its
 * Creator reads them back in that same order into the constructor. Any field added to or reordered
 * in BillSummary must change both sides together.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillHistoryModel(
    @Expose
    @SerializedName("total")
    var total: Int? = null,
    @Expose
    @SerializedName("count")
    val count: Int? = null,
    @Expose
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @Expose
    @SerializedName("_links")
    val links: Links? = null
) {
    data class Embedded(
        @Expose
        @SerializedName("identification")
        var identification: Identification? = null,
        @Expose
        @SerializedName("bill_summary")
        val billSummary: List<BillSummary>? = null
    )

    /**
     * paymentReference is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a
     * string, a number or a map.
     */
    data class Identification(
        @Expose
        @SerializedName("service_id")
        var serviceId: String? = null,
        @Expose
        @SerializedName("customer_id")
        val customerId: String? = null,
        @Expose
        @SerializedName("account_id")
        val accountId: String? = null,
        @Expose
        @SerializedName("customer_name")
        val customerName: String? = null,
        @Expose
        @SerializedName("payment_reference")
        val paymentReference: Any? = null
    )

    data class BillSummary(
        @Expose
        @SerializedName("acct_type")
        var acctType: String? = null,
        @Expose
        @SerializedName("bill_number")
        val billNumber: String? = null,
        @Expose
        @SerializedName("bill_date")
        val billDate: String? = null,
        @Expose
        @SerializedName("bill_amount")
        val billAmount: String? = null,
        @Expose
        @SerializedName("bill_version")
        val billVersion: String? = null,
        @Expose
        @SerializedName("currency")
        val currency: String? = null,
        @Expose
        @SerializedName("sms_charge")
        val smsCharge: String? = null,
        @Expose
        @SerializedName("data_charge")
        val dataCharge: String? = null,
        @Expose
        @SerializedName("voice_charge")
        val voiceCharge: String? = null,
        @Expose
        @SerializedName("mms_charge")
        val mmsCharge: String? = null,
        @Expose
        @SerializedName("other_charges")
        val otherCharges: String? = null,
        @Expose
        @SerializedName("discount")
        val discount: String? = null,
        @Expose
        @SerializedName("tax")
        val tax: String? = null,
        @Expose
        @SerializedName("transaction_number")
        val transactionNumber: String? = null
    ) : Parcelable {
        // Returns 0 because no file descriptors are written into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // The write order must match the read order in Creator.createFromParcel. A null field is
        // written as a null string and read back as null. The flags argument is ignored.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(acctType)
            out.writeString(billNumber)
            out.writeString(billDate)
            out.writeString(billAmount)
            out.writeString(billVersion)
            out.writeString(currency)
            out.writeString(smsCharge)
            out.writeString(dataCharge)
            out.writeString(voiceCharge)
            out.writeString(mmsCharge)
            out.writeString(otherCharges)
            out.writeString(discount)
            out.writeString(tax)
            out.writeString(transactionNumber)
        }

        class Creator : Parcelable.Creator<BillSummary> {
            /**
             * Each readString call fills the next constructor parameter by position: the first
             * fills acctType, the second billNumber, and so on until the fourteenth fills
             * transactionNumber.
             */
            override fun createFromParcel(p: Parcel): BillSummary {
                return BillSummary(
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString()
                )
            }

            override fun newArray(size: Int): Array<BillSummary?> {
                return arrayOfNulls(size)
            }

        }

        // Android finds a Parcelable's creator through a static CREATOR field. @JvmField exposes
        // this property as that field instead of as a getter.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillSummary> = Creator()
        }
    }
}
