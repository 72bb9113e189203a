/*
 * Maps the JSON receiver of a referral; each field is nullable and stays null when its key is
 * missing.
 */
package net.solroza.airtelsc.model.referral.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use.
 */
data class Receiver(

    @Expose
    @SerializedName("msisdn")
    var msisdn: String? = null,

    @Expose
    @SerializedName("nickname")
    var nickname: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("profile_picture_url")
    var profilePictureUrl: String? = null

)
