/*
 * Holds the type-specific payload of a daily offer, with each JSON key mapped by Gson to a
 * nullable slot, and moves it through an Android Parcel. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Each of the nine fields is written as a 0/1
 * presence flag, followed by its own parcel data when present. The easy_plan map is written as its
 * flag, then its entry count, then alternating key and value strings.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse

data class Embedded(
    @SerializedName("bundle")
    val bundleOffer: BundleOffer?,
    @SerializedName("data")
    val dataPackOffer: DataPackOffer?,
    @SerializedName("recharge")
    val rechargeOffer: RechargeOffer?,
    @SerializedName("recharge_pack")
    val rechargePackOffer: RechargeOffersResponse.SingleRechargeOffer?,
    @SerializedName("redirect")
    val redirectOffer: RedirectOffer?,
    @SerializedName("voice")
    val voiceOffer: BundleItem?,
    @SerializedName("rate_cutter")
    val rateCutter: BundleItem?,
    @SerializedName("easy_plan")
    val easyPlan: HashMap<String, String>?,
    @SerializedName("entertainment")
    val entertainment: DataPackage?
) : Parcelable {
    /**
     * The suppression covers the cast that turns the nullable-typed map read below into the
     * field's non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) BundleOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) DataPackOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RechargeOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RechargeOffersResponse.SingleRechargeOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RedirectOffer.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) BundleItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) BundleItem.CREATOR.createFromParcel(parcel) else null,
        parcel.let {
            // A zero flag gives a null map, which differs from an empty map; an empty map is
            // written as flag 1 and count 0.
            if (it.readInt() != 0) {
                val size = it.readInt()
                // Keys and values are stored as read, null included
                val map = HashMap<String?, String?>(size)
                // For example, a size of 2 reads four strings in turn: key1, value1, key2, value2.
                repeat(size) {
                    // If a key repeats, the later value replaces the earlier one, so the map ends
                    // up smaller than size.
                    map[parcel.readString()] = parcel.readString()
                }
                // readString can return null, so after this cast nulls can sit under keys or
                // values typed as non-null.
                map as HashMap<String, String>
            } else null
        },
        if (parcel.readInt() != 0) DataPackage.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * No file descriptors are parcelled, so no special contents flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Flag 0 makes the reader skip the CREATOR call and pass null for this slot.
        if (bundleOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bundleOffer.writeToParcel(parcel, flags)
        }

        if (dataPackOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataPackOffer.writeToParcel(parcel, flags)
        }

        if (rechargeOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rechargeOffer.writeToParcel(parcel, flags)
        }

        if (rechargePackOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rechargePackOffer.writeToParcel(parcel, flags)
        }

        if (redirectOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redirectOffer.writeToParcel(parcel, flags)
        }

        if (voiceOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voiceOffer.writeToParcel(parcel, flags)
        }

        if (rateCutter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rateCutter.writeToParcel(parcel, flags)
        }

        // The count is written before the entries so the reader knows how many key/value pairs to
        // consume.
        if (easyPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(easyPlan.size)
            easyPlan.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        // This is the last field written and must stay last to match the constructor's read order.
        if (entertainment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entertainment.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android looks up the static CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Embedded> {
        override fun createFromParcel(parcel: Parcel): Embedded {
            return Embedded(parcel)
        }

        override fun newArray(size: Int): Array<Embedded?> {
            return arrayOfNulls(size)
        }
    }
}
