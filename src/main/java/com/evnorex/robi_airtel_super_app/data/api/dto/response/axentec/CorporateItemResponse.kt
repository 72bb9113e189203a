package com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An item of the corporate API: a dashboard section (name, link, display type, its cards as items)
 * or a product card (title, image, price, link).
 */
@Serializable
@Parcelize
data class CorporateItemResponse(
    @SerializedName("section_name") val sectionName: String? = null,
    @SerializedName("section_link") val sectionLink: Link? = null,
    @SerializedName("display_type") val displayType: DashboardTypeResponse? = null,
    @SerializedName("items") val items: List<CorporateItemResponse?>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: Images? = null,
    @SerializedName("price") val price: Price? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable
