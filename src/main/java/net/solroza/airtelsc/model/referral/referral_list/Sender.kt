/*
 * Gson model of a referral sender: phone number, nickname, name and profile picture URL, read from
 * snake_case JSON keys.
 */
package net.solroza.airtelsc.model.referral.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null.
 */
data class Sender(

    @field:Expose

    @field:SerializedName("msisdn")

    var msisdn: String? = null,

    @field:Expose

    @field:SerializedName("nickname")

    var nickname: String? = null,

    @field:Expose

    @field:SerializedName("name")

    var name: String? = null,

    @field:Expose

    @field:SerializedName("profile_picture_url")

    var profilePictureUrl: String? = null
)
