/*
 * Gson model for the banner configuration: an on/off flag plus the banners grouped by user type.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("usertypebanners")
    val userTypeBanners: UserTypeBanners
)
