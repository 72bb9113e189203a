package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The customer-service hub: its services (complaint, feedback, chat, ...). */
@Serializable
@Parcelize
data class CustomerServicesResponse(
    @SerializedName("serviceTypes") val serviceTypes: List<CustomerServiceItem?>? = null,
) : Parcelable

/** A service of the hub, or a social channel: icon, text and where it leads. */
@Serializable
@Parcelize
data class CustomerServiceItem(
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable

/** The social channels of customer service. */
@Serializable
@Parcelize
data class SocialServiceLinkResponse(
    @SerializedName("socialItems") val socialItems: List<CustomerServiceItem?>? = null,
) : Parcelable
