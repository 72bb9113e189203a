/*
 * Groups icon sizes and a banner width percentage, read from snake_case JSON keys.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and unmatched keys keep these
 * values.
 */
data class ImageProperties(
    @SerializedName("large_size") var largeSize: Int = 144,
    @SerializedName("medium_size") var mediumSize: Int = 64,
    @SerializedName("small_size") var smallSize: Int = 32,
    @SerializedName("banner_width_percentage") var bannerWidthPercentage: Int = 50
)
