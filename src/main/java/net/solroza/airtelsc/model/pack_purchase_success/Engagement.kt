/*
 * Holds the button text, note and link of an engagement block that Gson fills from JSON. It is
 * Parcelable, so it can travel in a Bundle or Intent, and its three fields are written and read
 * back in one fixed order.
 */
package net.solroza.airtelsc.model.pack_purchase_success

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Engagement(
    @Expose @SerializedName("button_text") val buttonText: String? = null,
    @Expose @SerializedName("note") val note: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<Engagement> {
        override fun createFromParcel(parcel: Parcel): Engagement {
            // Reads the strings in the same order that writeToParcel writes them, so changing
            // either order would swap the fields.
            return Engagement(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Engagement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Engagement> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(buttonText)
        writeString(note)
        writeString(url)
    }
}
