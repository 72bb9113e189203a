package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.google.gson.annotations.SerializedName

/**
 * The subscriber's profile. The update request sends name, email, address and dob; the profile read
 * back gives the rest.
 */
data class ProfileResponse(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("is_birthday") val isBirthday: Boolean? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("profile_picture") val profilePicture: String? = null,
    @SerializedName("display_profile_picture") val displayProfilePicture: String? = null,
    @SerializedName("paytype") val paytype: PayType? = null,
    @SerializedName("is_employee") val isEmployee: Boolean? = null,
    @SerializedName("age_of_network") val ageOfNetwork: String? = null,
    @SerializedName("complete_percentage") val completePercentage: Int? = null,
    @SerializedName("profile_completion_bonus") val profileCompletionBonus: Int? = null,
    @SerializedName("profile_completion_bonus_sent") val profileCompletionBonusSent: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("market_segment") val marketSegment: String? = null,
)
