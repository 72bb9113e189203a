/*
 * Packs a recharge request's number, amount, scenario, payment choice, offer and receipt details
 * into a Parcel and rebuilds it. writeToParcel writes fields in a fixed order, and Creator reads
 * them back in that same order, so any field added or moved must change in both.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable

import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.utils.PaymentOption
import net.solroza.airtelsc.utils.RechargeScenarios

data class RechargeBundleModel(
    val msisdn: String?,
    val amount: String?,
    val rechargeScenario: RechargeScenarios?,
    val voiceSearchPaymentOption: String? = null,
    val paymentOption: PaymentOption? = null,
    val packPrice: String? = null,
    val rechargeOffer: RechargeOffersResponse.SingleRechargeOffer? = null,
    val emailToGetReceipt: String? = null,
    val packId: String? = null,
    val isRechargeForPackPurchase: Boolean = false,
    val rateCutterRechargeAmount: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(amount)
        // Enums are written as their name after a presence flag; a null scenario writes just 0 and
        // no string, so the reader skips the readString.
        parcel.writeInt(if (rechargeScenario == null) 0 else 1)
        rechargeScenario?.let { parcel.writeString(it.name) }
        parcel.writeString(voiceSearchPaymentOption)
        parcel.writeInt(if (paymentOption == null) 0 else 1)
        paymentOption?.let { parcel.writeString(it.name) }
        parcel.writeString(packPrice)
        parcel.writeInt(if (rechargeOffer == null) 0 else 1)
        // The offer writes its own fields inline, and SingleRechargeOffer's creator must read back
        // exactly what it wrote.
        rechargeOffer?.writeToParcel(parcel, flags)
        parcel.writeString(emailToGetReceipt)
        parcel.writeString(packId)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isRechargeForPackPurchase) 1 else 0)
        parcel.writeString(rateCutterRechargeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RechargeBundleModel> {
        override fun createFromParcel(parcel: Parcel): RechargeBundleModel {
            // Arguments follow constructor order, which matches the write order; valueOf throws if
            // a stored name no longer matches an enum constant.
            return RechargeBundleModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else RechargeScenarios.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else PaymentOption.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else RechargeOffersResponse.SingleRechargeOffer.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RechargeBundleModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeBundleModel> = Creator()
    }
}
