/*
 * Holds one subscription read from JSON through the snake_case keys in the annotations, with every
 * field nullable and defaulting to null, and lets it travel between Android components in a
 * Parcel. writeToParcel writes the fields in declaration order and the Parcel constructor reads
 * them back in that same order, so any field added or moved must change in both places. CREATOR is
 * the entry point the platform uses to rebuild an instance or an array of them.
 */
package net.solroza.airtelsc.model.vasactivation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentSubscription(
        @SerializedName("activation_date") val activationDate: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("icon_path") val iconPath: String? = null,
        @SerializedName("pack_id") val packId: String? = null,
        @SerializedName("product_id") val productId: String? = null,
        @SerializedName("provider_name") val providerName: String? = null,
        @SerializedName("service_code") val serviceCode: String? = null,
        @SerializedName("service_name") val serviceName: String? = null,
        @SerializedName("unsubscribable") val unsubscribable: Boolean? = null,
        @SerializedName("vas_id") val vasId: String? = null
) : Parcelable {
    /**
     * Reads nine strings, the nullable flag, then vasId; a read out of step with writeToParcel
     * shifts every later value into the wrong field.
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
            parcel.readString(),
            // a leading 0 marks a null value, otherwise the flag follows
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationDate)
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(iconPath)
        parcel.writeString(packId)
        parcel.writeString(productId)
        parcel.writeString(providerName)
        parcel.writeString(serviceCode)
        parcel.writeString(serviceName)
        // A null flag costs one int (0) and a set flag costs two, so false writes 1 then 0 and
        // true writes 1 then 1.
        if (unsubscribable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unsubscribable) 1 else 0)
        }
        parcel.writeString(vasId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where the platform looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSubscription> = object : Parcelable.Creator<CurrentSubscription> {
            override fun createFromParcel(parcel: Parcel): CurrentSubscription {
                return CurrentSubscription(parcel)
            }

            // Every slot of the new array starts as null.
            override fun newArray(size: Int): Array<CurrentSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
