/*
 * Models one offer from the offers JSON, filled by Gson, and makes it Parcelable so it can travel
 * in an Intent or Bundle. writeToParcel flattens the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order into the constructor, so the two
 * must change together.
 */
package net.solroza.airtelsc.model.elite_offers

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Offer(
    @Expose
    @field:SerializedName("category")
    val category: String? = null,
    @Expose
    @field:SerializedName("data")
    val data: Int? = null,
    @Expose
    @field:SerializedName("description")
    val description: String? = null,
    @Expose
    @field:SerializedName("plan_id")
    val planId: String? = null,
    @Expose
    @field:SerializedName("price")
    val price: String? = null,
    @Expose
    @field:SerializedName("sms")
    val sms: Int? = null,
    @Expose
    @field:SerializedName("title")
    val title: String? = null,
    @Expose
    @field:SerializedName("validity_text")
    val validityText: String? = null,
    @Expose
    @field:SerializedName("voice")
    val voice: Int? = null,
    var addedToFavourite: Boolean = false, // internal variable
    @field:SerializedName("agreement")
    val agreementText: String? = null,
) : Parcelable {

    /**
     * Reads in createFromParcel follow this exact order; adding or moving a field here without
     * mirroring it there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // nullable ints are written as a presence flag followed by the value
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // With data = 5 the parcel gets 1 then 5, and the reader takes 5; a null leaves only 0
            // and no value slot.
            parcel.writeInt(1)
            parcel.writeInt(data)
        }
        parcel.writeString(description)
        parcel.writeString(planId)
        parcel.writeString(price)
        if (sms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sms)
        }
        parcel.writeString(title)
        parcel.writeString(validityText)
        if (voice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voice)
        }
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (addedToFavourite) 1 else 0)
        parcel.writeString(agreementText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Arguments follow writeToParcel's order; each flag is read before its value because
            // Kotlin evaluates arguments left to right.
            return Offer(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = Creator()
    }
}
