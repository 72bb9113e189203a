/*
 * Maps one element of the "referrals" array, nesting Sender and Receiver objects.
 */
package net.solroza.airtelsc.model.referral.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * `createdDate` is kept as raw text and never parsed into a date; each omitted key is left null.
 */
data class Referral(

    @Expose
    @SerializedName("sender")
    var sender: Sender? = null,

    @Expose
    @SerializedName("receiver")
    var receiver: Receiver? = null,

    @Expose
    @SerializedName("platform")
    var platform: String? = null,

    @Expose
    @SerializedName("operator")
    var operator: String? = null,

    @Expose
    @SerializedName("created_date")
    var createdDate: String? = null,

    @Expose
    @SerializedName("pack_name")
    var packName: String? = null

)
