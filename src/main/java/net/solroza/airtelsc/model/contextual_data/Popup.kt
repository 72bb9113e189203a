/*
 * Holds popup content that Gson reads from snake_case JSON keys, and makes it Parcelable so it can
 * be passed between Android components. The secondary constructor and writeToParcel must handle
 * the same fields in the same order: eight strings, then a presence flag with an optional
 * Embedded, then link. The CREATOR companion sends unparceling back through that constructor.
 */
package net.solroza.airtelsc.model.contextual_data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.daily_offer.Embedded

data class Popup(
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("detail")
    var detail: String? = null,
    @field:SerializedName("button_text")
    var buttonText: String? = null,
    @field:SerializedName("icon_path")
    var iconPath: String? = null,
    @field:SerializedName("popup_banner_path")
    var popupBannerPath: String? = null,
    @field:SerializedName("variant")
    var variant: String? = null,
    @field:SerializedName("redirect_to")
    var redirectTo: String? = null,
    @field:SerializedName("offer_type")
    var offerType: String? = null,
    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,
    @field:SerializedName("link")
    var link: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A flag of 0 means no
     * Embedded was written, so the next read is link.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Embedded.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeString(buttonText)
        parcel.writeString(iconPath)
        parcel.writeString(popupBannerPath)
        parcel.writeString(variant)
        parcel.writeString(redirectTo)
        parcel.writeString(offerType)
        // A leading int marks whether Embedded data follows. For example, null writes 0 and the
        // reader skips straight to link, while 1 means Embedded's own fields come next.
        if (embedded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            embedded.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
