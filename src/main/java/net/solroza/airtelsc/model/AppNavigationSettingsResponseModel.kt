/*
 * Holds navigation settings decoded by Gson: a count, a total, a list of illustration entries and
 * a list of themes. It also implements Parcelable by hand, so the whole tree can be written to and
 * rebuilt from an Android Parcel. Each type's writeToParcel and its private Parcel constructor
 * must handle fields in exactly the same order. The outer object writes its two numbers, then each
 * list as a presence flag, a size and the element records, which the nested types write themselves
 * and read back through their own CREATOR.
 */
package net.solroza.airtelsc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON stays null instead
 * of failing.
 */
data class AppNavigationSettingsResponseModel(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("total")
    var total: Int? = null,

    @Expose
    @SerializedName("illustrations")
    var illustrations: ArrayList<Illustrations>? = null,

    @Expose
    @SerializedName("themes")
    var themes: List<Theme>? = null

) : Parcelable {

    /**
     * In a Parcel, an entry is laid out as four strings, a flagged order value, then two more
     * strings.
     */
    data class Illustrations(

        @Expose
        @SerializedName("header_en")
        val headerEn: String? = null,

        @Expose
        @SerializedName("header_bn")
        val headerBn: String? = null,

        @Expose
        @SerializedName("subheader_en")
        val subheaderEn: String? = null,

        @Expose
        @SerializedName("subheader_bn")
        val subheaderBn: String? = null,

        @Expose
        @SerializedName("order")
        var order: Int? = null,

        @Expose
        @SerializedName("nav_type")
        val nav_type: String? = null,

        @Expose
        @SerializedName("banner")
        val banner: String? = null

    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Illustrations> =
                object : Parcelable.Creator<Illustrations> {
                    override fun createFromParcel(parcel: Parcel): Illustrations {
                        return Illustrations(parcel)
                    }

                    override fun newArray(size: Int): Array<Illustrations?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Fields are read in the order writeToParcel writes them. For order, the first readInt is
         * the presence flag, and the second readInt runs only when that flag is nonzero. A null
         * order therefore takes one int (0), and an order of 3 takes two ints (1, 3).
         */
        private constructor(parcel: Parcel) : this(
            headerEn = parcel.readString(),
            headerBn = parcel.readString(),
            subheaderEn = parcel.readString(),
            subheaderBn = parcel.readString(),
            order = if (parcel.readInt() == 0) null else parcel.readInt(),
            nav_type = parcel.readString(),
            banner = parcel.readString()
        )

        /**
         * Returns zero because none of the fields are special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.headerEn)
            parcel.writeString(this.headerBn)
            parcel.writeString(this.subheaderEn)
            parcel.writeString(this.subheaderBn)
            // An Int? cannot be passed straight to writeInt, so a 0/1 flag goes first; the
            // constructor relies on this flag to know whether a value follows.
            if (this.order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.order!!)
            }
            parcel.writeString(this.nav_type)
            parcel.writeString(this.banner)
        }
    }

    /**
     * In a Parcel, a theme is laid out as a flagged order value followed by three strings.
     */
    data class Theme(

        @Expose
        @SerializedName("order")
        var order: Int? = null,

        @Expose
        @SerializedName("theme_type")
        val themeType: String? = null,

        @Expose
        @SerializedName("background")
        val background: String? = null,

        @Expose
        @SerializedName("navbar_image")
        val navbarImage: String? = null

    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Theme> = object : Parcelable.Creator<Theme> {
                override fun createFromParcel(parcel: Parcel): Theme {
                    return Theme(parcel)
                }

                override fun newArray(size: Int): Array<Theme?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads in the same order as writeToParcel below: the order flag and value first, then the
         * three strings.
         */
        private constructor(parcel: Parcel) : this(
            order = if (parcel.readInt() == 0) null else parcel.readInt(),
            themeType = parcel.readString(),
            background = parcel.readString(),
            navbarImage = parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.order!!)
            }
            parcel.writeString(this.themeType)
            parcel.writeString(this.background)
            parcel.writeString(this.navbarImage)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppNavigationSettingsResponseModel> =
            object : Parcelable.Creator<AppNavigationSettingsResponseModel> {
                override fun createFromParcel(parcel: Parcel): AppNavigationSettingsResponseModel {
                    return AppNavigationSettingsResponseModel(parcel)
                }

                override fun newArray(size: Int): Array<AppNavigationSettingsResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Each nullable value is preceded by a presence flag, as written by writeToParcel
    private constructor(parcel: Parcel) : this(
        count = if (parcel.readInt() == 0) null else parcel.readInt(),
        total = if (parcel.readInt() == 0) null else parcel.readInt(),
        illustrations = if (parcel.readInt() == 0) null else ArrayList<Illustrations>().apply {
            // The element count written by writeToParcel comes right after the presence flag. Each
            // createFromParcel call moves past one record, so two entries read as flag 1, size 2,
            // then two records in sequence.
            repeat(parcel.readInt()) {
                this@apply.add(Illustrations.CREATOR.createFromParcel(parcel))
            }
        },
        themes = if (parcel.readInt() == 0) null else ArrayList<Theme>().apply {
            repeat(parcel.readInt()) {
                this.add(Theme.CREATOR.createFromParcel(parcel))
            }
        })

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes count, total, illustrations and themes in the order the private constructor reads
     * them. Any change to that order, or any new field, must be made in both places, or later
     * fields are read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.count!!)
        }

        if (this.total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.total!!)
        }

        if (this.illustrations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size has to come before the elements so the reader knows how many records to
            // read. An empty list is written as 1, 0 and reads back as an empty list, not as null.
            parcel.writeInt(this.illustrations!!.size)
            this.illustrations!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (this.themes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(this.themes!!.size)
            // Elements are written inline with no marker per element, so each record must be
            // complete for the reader to stay in step.
            this.themes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
