package com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The friends the customer referred, with what each referral earned. */
@Serializable
@Parcelize
data class ReferralsResponse(
    @SerializedName("items") val items: List<ReferralItem?>? = null,
) : Parcelable

/** One referred friend: who, the benefit, when the invitation was accepted and whether the benefit was availed. */
@Serializable
@Parcelize
data class ReferralItem(
    @SerializedName("profile_picture") val profilePicture: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("benefit_text") val benefitText: String? = null,
    @SerializedName("acceptance_date") val acceptanceDate: String? = null,
    @SerializedName("is_availed") val isAvailed: Boolean? = null,
) : Parcelable
