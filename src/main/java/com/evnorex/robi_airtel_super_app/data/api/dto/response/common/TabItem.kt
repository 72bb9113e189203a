package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import com.google.gson.annotations.SerializedName

/** A tab: its id (tab), label, icon, content (items) and sub tabs. */
data class TabItem<T>(
    @SerializedName("tab") val tab: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: Images? = null,
    @SerializedName("items") val items: T? = null,
    @SerializedName("sub_tab") val subTab: TabbedData<T>? = null,
    @SerializedName("filter") val filter: NonSubTabTypes.Filter? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("default") val isDefault: Boolean? = null,
    @SerializedName("query") val query: ApiQuery? = null,
    @SerializedName("filters") val filters: List<NonSubTabTypes.Filter?>? = null,
    @SerializedName("has_api_call") val hasApiCall: Boolean? = null,
)
