/*
 * Maps the "_page" paging object; `next` stays null when its key is absent or null.
 */
package net.solroza.airtelsc.model.referral.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Page(

    @Expose
    @SerializedName("total")
    var total: Int = 0,

    @Expose
    @SerializedName("current")
    var current: Int = 0,

    @Expose
    @SerializedName("next")
    var next: Int? = null

)
