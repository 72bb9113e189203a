/*
 * Describes a voice offer read by Gson, with ten string fields and one nullable Double amount, and
 * flattens it into a Parcel. writeToParcel and createFromParcel walk the fields in the same order.
 * The amount is preceded by an int flag so that a null amount survives the trip. Adding or moving
 * a field means changing both methods together.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VoiceOffer(
    @SerializedName("image_path")
    val imagePath: String?,
    @SerializedName("market_segment")
    val marketSegment: String?,
    @SerializedName("off_net")
    val offNet: String?,
    @SerializedName("on_net")
    val onNet: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("pulse")
    val pulse: String?,
    @SerializedName("recharge_amount")
    val rechargeAmount: Double?,
    @SerializedName("recharge_dialer")
    val rechargeDialer: String?,
    @SerializedName("ups")
    val ups: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("community")
    val community: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(marketSegment)
        parcel.writeString(offNet)
        parcel.writeString(onNet)
        parcel.writeString(productName)
        parcel.writeString(pulse)
        // A leading flag marks whether the nullable amount follows
        if (rechargeAmount == null) {
            // Writing 0 tells the reader to skip readDouble and use null; for an amount of 49.5
            // the Parcel holds 1 followed by 49.5.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rechargeAmount)
        }
        parcel.writeString(rechargeDialer)
        parcel.writeString(ups)
        parcel.writeString(validity)
        parcel.writeString(community)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoiceOffer> {
        override fun createFromParcel(parcel: Parcel): VoiceOffer {
            // Kotlin evaluates these arguments left to right, which is what lets a positional list
            // of reads mirror the write sequence.
            return VoiceOffer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoiceOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceOffer> = Creator()
    }
}
