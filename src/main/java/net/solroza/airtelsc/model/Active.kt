/*
 * A subscription record read from JSON through Gson field names that can also be passed in a
 * Parcel. writeToParcel and createFromParcel must keep the same field order and encodings, because
 * the parcel holds no field names.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Active(

	@field:SerializedName("auto_renew_enabled")
	val autoRenewEnabled: Boolean = false,

	@field:SerializedName("price")
	val price: Double? = null,

	@field:SerializedName("expiry_date")
	val expiryDate: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("validity")
	val validity: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("subscription_date")
	val subscriptionDate: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		// The Boolean is stored as 1 or 0, and read back as true for any non-zero value.
		writeInt(if (autoRenewEnabled) 1 else 0)
		// Nullable numbers get a presence flag first (0 = null, 1 = a value follows), so the
		// reader knows whether to read the value. Strings are written directly, since writeString
		// accepts null.
		if (price == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeDouble(price)
		}
		writeString(expiryDate)
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		writeString(validity)
		writeString(title)
		writeString(subscriptionDate)
	}

	companion object CREATOR : Parcelable.Creator<Active> {
		override fun createFromParcel(parcel: Parcel): Active = with(parcel) {
			// Named arguments are evaluated in the order written. That order matches the write
			// order, including each presence flag before its value.
			Active(
				autoRenewEnabled = (readInt() != 0),
				price = if (readInt() == 0) null else readDouble(),
				expiryDate = readString(),
				id = if (readInt() == 0) null else readInt(),
				validity = readString(),
				title = readString(),
				subscriptionDate = readString()
		    )
		}

		override fun newArray(size: Int): Array<Active?> = arrayOfNulls(size)
	}
}
