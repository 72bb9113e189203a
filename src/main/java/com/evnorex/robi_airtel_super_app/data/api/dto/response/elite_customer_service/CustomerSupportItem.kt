/*
 * Holds one customer support entry from an API response; only id is required, and every other
 * field falls back to null, or to false for isDisable, when missing.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import kotlinx.serialization.Serializable

/**
 * The SerializedName keys apply only to Gson parsing; kotlinx serialization ignores them and
 * matches these properties by their Kotlin names.
 */
@Serializable
data class CustomerSupportItem(
    val id: Int,
    val title: String? = null,
    val icon: String? = null,
    val images: Images? = null,
    val link: Link? = null,
    val summary: String? = null,
    val description: String? = null,
    val options: String? = null,
    val searchable: String? = null,
    @SerializedName("content_type") val contentType: ContentType? = null,
    @SerializedName("package_id") val packageId: String? = null,
    @SerializedName("isDisable") val isDisable: Boolean = false
)
