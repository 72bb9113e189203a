/*
 * Carries an identifier, optional text and an optional reconsider title with a list of
 * ReconsiderOption entries as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * the same field order. Each option is parceled in between by ReconsiderOption's own code.
 */
package net.solroza.airtelsc.model.deleteaccount

import android.os.Parcel
import android.os.Parcelable

data class DeleteAccountReason(
    val identifier: String,
    val text: String?,
    val reconsiderTitle: String? = null,
    val reconsiderOptions: List<ReconsiderOption>? = null
) : Parcelable {

    companion object {
        /**
         * Known identifier values; the constructor does not check identifier against them.
         */
        const val TEMPORARY = "temporary"
        const val TOO_MANY_NOTIFICATIONS = "many_notifications"
        const val DISLIKE_OFFERS = "dislike_offers"
        const val OTHER = "other"

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteAccountReason> = Creator()
    }

    class Creator : Parcelable.Creator<DeleteAccountReason> {

        override fun createFromParcel(parcel: Parcel): DeleteAccountReason {
            // identifier is read with !!, so a null first string throws NullPointerException.
            return DeleteAccountReason(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null else ArrayList<ReconsiderOption>().let {
                    // A size of 0 gives an empty list, not null.
                    val size = parcel.readInt()
                    repeat(size) { _ ->
                        it.add(ReconsiderOption.CREATOR.createFromParcel(parcel))
                    }

                    it
                }
            )
        }

        override fun newArray(size: Int): Array<DeleteAccountReason?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(text)
        parcel.writeString(reconsiderTitle)
        // 0 marks a missing list, otherwise 1 is followed by the size and the items
        if (reconsiderOptions == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reconsiderOptions.size)
            reconsiderOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
