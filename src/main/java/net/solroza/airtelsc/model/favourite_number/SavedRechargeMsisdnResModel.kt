/*
 * Holds a parsed list of saved recharge numbers: an optional numeric limit and a nullable list of
 * entries, each an id and a number string.
 */
package net.solroza.airtelsc.model.favourite_number

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedRechargeMsisdnResModel(

    @SerializedName("favourite_numbers_limit")
    @Expose
    val favourite_numbers_limit : Int? = null,

    @SerializedName("favourite_numbers")
    @Expose
    val favouriteNumbers: ArrayList<SavedMsisdnItem>? = null

) {



    data class SavedMsisdnItem(

        @SerializedName("id")
        @Expose
        val id: Int? = null,

        @SerializedName("msisdn")
        @Expose
        val msisdn: String? = null,

        var isSelected : Boolean = false

    )


}
