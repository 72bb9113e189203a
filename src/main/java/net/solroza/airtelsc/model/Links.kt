/*
 * Gson model of a links object whose self entry holds an href, with both classes made Parcelable
 * by hand. Links writes a flag and then Self's fields, and its CREATOR reads that flag first, so
 * writing and reading must keep the same order.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(

	@Expose
	@SerializedName("self")
	var self: Self? = null

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading 0/1 marks whether a Self follows
		val self = this.self
		if (self == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			self.writeToParcel(dest, flags)
		}
	}


	companion object CREATOR : Parcelable.Creator<Links> {

		/**
		 * Reading 0 yields Links(null), and any other value hands the rest of the parcel to Self's
		 * creator, matching the 1 written above.
		 */
		override fun createFromParcel(parcel: Parcel) =
			Links(
				if (parcel.readInt() == 0) null else Self.CREATOR.createFromParcel(parcel)
			)


		override fun newArray(size: Int): Array<Links?> {
			return arrayOfNulls(size)
		}
	}

	data class Self(

		@Expose
		@SerializedName("href")
		var href: String? = null

	) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Only href is written, so Self.CREATOR reads back exactly one string.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(this.href)
		}

		companion object CREATOR : Parcelable.Creator<Self> {

			override fun createFromParcel(parcel: Parcel) =
				Self(
					parcel.readString()
				)


			override fun newArray(size: Int): Array<Self?> {
				return arrayOfNulls(size)
			}
		}
	}
}
