/*
 * Groups usage history details entries by kind into voice, sms, data and others lists, each null
 * when its JSON key is absent.
 */
package net.solroza.airtelsc.model.usagehistorydetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @Expose
    @SerializedName("voice")
    var voice: List<Voice>? = null,

    @Expose
    @SerializedName("sms")
    var sms: List<Sms>? = null,

    @Expose
    @SerializedName("data")
    var data: List<Data>? = null,

    @Expose
    @SerializedName("others")
    var others: List<Other>? = null

)
