package net.solroza.airtelsc.model.secondary_account

import com.google.gson.annotations.SerializedName

/** The parent (paying) account's profile as the account screens show it. */
data class SecondaryAccountList(
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("mobile_number")
    val mobileNumber: String? = null,
    @SerializedName("profile_image_path")
    val profileImagePath: String? = null
)
