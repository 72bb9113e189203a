/*
 * Bundles the optional booster offers and recommended pack that come with a response, and parcels
 * them by hand. Each field is written as a presence int (0 for null, 1 otherwise) followed by its
 * content, and the constructor reads them back in the same order. The offers use BoosterOffer's
 * own parcel code and the pack uses its CREATOR, so a change to either nested layout shifts this
 * one.
 */
package net.solroza.airtelsc.model.data_pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmbeddedExtra(
    @Expose
    @SerializedName("booster_offers")
    var boosterOffers: List<BoosterOffer>? = null,

    @Expose
    @SerializedName("recommended_data_package")
    var recommendedDataPack: RecommendedDataPack? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Items are written back to back, without per-item presence flags
            val size = parcel.readInt()
            val list = ArrayList<BoosterOffer>(size)
            for (i in 0 until size)
                // Each item is read from the current shared parcel position, so the count must
                // match exactly what writeToParcel wrote or later fields misalign.
                list.add(BoosterOffer.CREATOR.createFromParcel(parcel))
            list
        },
        if (parcel.readInt() == 0) null else RecommendedDataPack.CREATOR.createFromParcel(parcel)
    )
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (boosterOffers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(boosterOffers!!.size)
            for (boosterOffer in boosterOffers!!)
                boosterOffer.writeToParcel(parcel, flags)
        }

        if (recommendedDataPack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested write goes through RecommendedDataPack's ParcelJson path, which the
            // constructor's CREATOR call reads back.
            recommendedDataPack!!.writeToParcel(parcel, flags)
        }
    }



    companion object CREATOR : Parcelable.Creator<EmbeddedExtra> {
        override fun createFromParcel(parcel: Parcel): EmbeddedExtra {
            return EmbeddedExtra(parcel)
        }

        override fun newArray(size: Int): Array<EmbeddedExtra?> {
            return arrayOfNulls(size)
        }
    }
}
