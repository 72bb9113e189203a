/*
 * Describes one daily offer as parsed from JSON and shown as a list item, with its type-specific
 * details nested in Embedded. Fields are parcelled in declared order; only embedded needs a
 * presence flag, because strings can be written as null directly. The expireAt extension picks the
 * expiry from whichever embedded payload matches offerType.
 */
package net.solroza.airtelsc.model.daily_offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.ui.dashboard.extensions.OfferTypes

data class Offer(
    @SerializedName("banner_path")
    val bannerPath: String? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("offer_type")
    val offerType: String? = null,
    @SerializedName("expire_at")
    val expireAt: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null
) : DailyOfferUiModel(), Parcelable {
    /**
     * The read order must match writeToParcel exactly: bannerPath, then the flag and embedded,
     * then message, title, offerType, expireAt and buttonText.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) Embedded.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The id hashes title, type and expiry joined by spaces, and a null becomes the text "null".
     * Two offers that differ only in message, banner, button or payload therefore get the same id.
     */
    override val itemId: Int get() = ("$title $offerType $expireAt").hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(bannerPath)
        if (embedded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            embedded.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeString(offerType)
        parcel.writeString(expireAt)
        parcel.writeString(buttonText)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns null when offerType matches none of the six listed types, or when embedded or the
 * matching payload is null. It reads only the nested payload and never falls back to the top-level
 * expireAt property.
 */
fun Offer.expireAt(): String? {
    if (offerType == OfferTypes.dataPackType()) {
        return embedded?.dataPackOffer?.expireAt
    } else if (offerType == OfferTypes.bundleType()) {
        return embedded?.bundleOffer?.expireAt
    } else if (offerType == OfferTypes.voiceType()) {
        return embedded?.voiceOffer?.expireAt
    } else if (offerType == OfferTypes.rateCutterType()) {
        return embedded?.rateCutter?.expireAt
    } else if (offerType == "recharge_pack") {
        return embedded?.rechargePackOffer?.expireAt
    } else if (offerType == OfferTypes.entertainmentType()) {
        return embedded?.entertainment?.expireAt
    }
    return null
}
