/*
 * Holds the booster offers and the recommended bundle, and parcels them by hand. writeToParcel and
 * Creator.createFromParcel must mirror each other exactly: each field is preceded by an int flag,
 * 0 for null and 1 for present, and the list also writes its size before the offers. The entries
 * themselves are written and read through BoosterOffer and RecommendedBundle, so those types must
 * also be symmetric.
 */
package net.solroza.airtelsc.model.bundle_model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.solroza.airtelsc.model.data_pack.BoosterOffer

data class EmbeddedBundleExtra (

    @SerializedName("booster_offers")
    val boosterOffers: List<BoosterOffer>?,

    @SerializedName("recommended_bundle")
    val recommendedBundle: RecommendedBundle?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (boosterOffers == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The count goes before the items so the reader knows how many offers to read. An
            // empty list writes flag 1 and size 0, and it comes back as an empty list, not as
            // null.
            out.writeInt(boosterOffers.size)
            for (boosterOffer in boosterOffers)
                boosterOffer.writeToParcel(out, flags)
        }

        if (recommendedBundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            recommendedBundle.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmbeddedBundleExtra> {
        override fun createFromParcel(parcel: Parcel): EmbeddedBundleExtra {
            val boosterOffers: MutableList<BoosterOffer>?
            if (parcel.readInt() == 0) boosterOffers = null
            else {
                // Reads in the same order as the write, so flag 1, size 2 and then two offers give
                // a two-item list.
                val size = parcel.readInt()
                boosterOffers = ArrayList(size)

                for (i in 0 until size)
                    boosterOffers.add(BoosterOffer.CREATOR.createFromParcel(parcel))
            }

            val recommendedBundle: RecommendedBundle?
            if (parcel.readInt() == 0) recommendedBundle = null
            else recommendedBundle = RecommendedBundle.CREATOR.createFromParcel(parcel)

            return EmbeddedBundleExtra(
                recommendedBundle = recommendedBundle,
                boosterOffers = boosterOffers
            )
        }

        override fun newArray(size: Int): Array<EmbeddedBundleExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmbeddedBundleExtra> = Creator()
    }
}
