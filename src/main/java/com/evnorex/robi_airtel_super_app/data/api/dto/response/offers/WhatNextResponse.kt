/*
 * Models the post-purchase suggestion payload: a section label over a list of WhatNextItem cards,
 * each pairing text and images with a button label and a Link. Both classes are Parcelable and
 * carry Gson names plus kotlinx serialization, and every field is nullable with a null default.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

/** "What next" suggestions shown after a purchase. */
@Serializable
@Parcelize
data class WhatNextResponse(
    @SerializedName("label") val label: String? = null,
    @SerializedName("items") val items: List<WhatNextItem?>? = null,
) : Parcelable

/**
 * One suggestion card in the list; its type field is the WhatNextType that picks the card layout.
 */
@Serializable
@Parcelize
data class WhatNextItem(
    @SerializedName("type") val type: WhatNextType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable
