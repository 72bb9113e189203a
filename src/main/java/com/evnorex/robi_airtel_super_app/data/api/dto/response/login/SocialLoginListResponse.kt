package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SocialLoginListItem
import com.google.gson.annotations.SerializedName

/**
 * The social accounts linked to the number.
 */
data class SocialLoginListResponse(
    @SerializedName("items") val items: List<SocialLoginListItem>? = null,
)
