/*
 * Carries an identifier, title, optional subtitle and optional icon int as a Parcelable, and
 * serves as the list item inside DeleteAccountReason's parcel. Fields are written and read in the
 * same order, so any change to writeToParcel needs the matching change in
 * Creator.createFromParcel.
 */
package net.solroza.airtelsc.model.deleteaccount

import android.os.Parcel
import android.os.Parcelable

data class ReconsiderOption(
    val identifier: String,
    val title: String?,
    val subTitle: String? = null,
    val icon: Int? = null
) : Parcelable {

    companion object {
        /**
         * Known identifier values; nothing here checks identifier against them.
         */
        const val MY_OFFERS = "my_offers"
        const val EASY_PLAN = "easy_plan"
        const val NOTIFICATION_SETTINGS = "notification_settings"
        const val LOG_OUT = "log_out"
        const val DELETE_ACCOUNT = "delete_account"

        @JvmField
        val CREATOR: Parcelable.Creator<ReconsiderOption> = Creator()
    }

    class Creator : Parcelable.Creator<ReconsiderOption> {

        /**
         * Reads the icon flag first and reads a second int only when the flag is nonzero, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ReconsiderOption =
            ReconsiderOption(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<ReconsiderOption?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // 0 marks a missing icon, otherwise 1 is followed by the icon value
        if (icon == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
    }
}
