package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class OnboardingResponse(
    @SerializedName("items") val items: List<OnboardingItem?>? = null,
    @SerializedName("itemsBn") val itemsBn: List<OnboardingItem?>? = null,
) {
    /** One guest-landing banner. */
    data class OnboardingItem(
        @SerializedName("images") val images: Images? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("summary") val summary: String? = null,
    )
}
