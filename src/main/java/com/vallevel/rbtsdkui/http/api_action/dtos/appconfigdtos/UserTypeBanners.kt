/*
 * Wraps the FilterParameters found under the JSON key filter_parameters.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

data class UserTypeBanners(
    @SerializedName("filter_parameters")
    val filterParameters: FilterParameters
)
