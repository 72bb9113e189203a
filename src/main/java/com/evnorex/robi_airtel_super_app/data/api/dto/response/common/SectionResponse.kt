package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import com.google.gson.annotations.SerializedName

/**
 * A screen section: its name and link, how it is displayed (D) and its items (T).
 */
data class SectionResponse<T, D>(
    @SerializedName("id") val id: String? = null,
    @SerializedName("section_slug") val sectionSlug: String? = null,
    @SerializedName("section_name") val sectionName: String? = null,
    @SerializedName("section_link") val sectionLink: Link? = null,
    @SerializedName("display_type") val displayType: D? = null,
    @SerializedName("items") val items: List<T>? = null,
    @SerializedName("options") val options: Map<String, Any?>? = null,
)
