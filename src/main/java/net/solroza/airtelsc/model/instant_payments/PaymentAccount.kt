/*
 * Holds one payment account that Gson fills from JSON and Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the seven fields in the same
 * order, with an int presence flag before each nullable Boolean or Int.
 */
package net.solroza.airtelsc.model.instant_payments

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import net.solroza.airtelsc.R

/**
 * position is transient, so Gson never fills it, yet it is still carried through the Parcel.
 */
data class PaymentAccount(
    @Expose
    @SerializedName("masked_accnt_no")
    val maskedAccountNo: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    var isSelected: Boolean = false,

    @Expose
    @SerializedName("token")
    val token: String? = null,

    @Expose
    @SerializedName("default_choice")
    val defaultChoice: Boolean? = null,

    @Transient
    val position: Int? = null,

    @Expose
    @SerializedName("payment_type")
    val paymentType: String? = null
) : Parcelable {

    /**
     * Without a context the raw type is returned; bkash or nagad in any case maps to its string
     * resource, other types stay raw.
     */
    fun getTitle(context: Context?): String? {
        if (context == null) {
            return type
        }
        return when (type?.lowercase()) {
            "bkash" -> {
                context.getString(R.string.bkash)
            }

            "nagad" -> {
                context.getString(R.string.nagad)
            }

            else -> type
        }
    }

    /**
     * A leading 0 means null and no value int follows; 1 then 0 gives defaultChoice false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskedAccountNo)
        parcel.writeString(type)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(token)
        // Writes 0 for null, else 1 and then 1 or 0, matching the constructor's reads.
        defaultChoice.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // E.g. position 3 writes 1 then 3.
        position.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(paymentType)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAccount> {
        override fun createFromParcel(parcel: Parcel): PaymentAccount {
            return PaymentAccount(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAccount?> {
            return arrayOfNulls(size)
        }
    }
}
