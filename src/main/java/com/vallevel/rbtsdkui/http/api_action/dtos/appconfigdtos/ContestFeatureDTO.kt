/*
 * Gson model for the contest feature: its contest and exit URLs, its UTM source value, a users
 * service key, and flags for enabling it overall, after purchase and in the profile.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

data class ContestFeatureDTO(
    @SerializedName("contest_url")
    var contest_url: String,
    @SerializedName("enable")
    var isEnable: Boolean,
    @SerializedName("enable_post_purchase_dialog")
    var isEnable_Post_Purchase_Dialog: Boolean,
    @SerializedName("enable_in_profile")
    var isEnable_In_Profile: Boolean,
    @SerializedName("enable_users_service_key")
    var enable_users_servicevicekey: String,
    @SerializedName("exit_url")
    var exit_url: String,
    @SerializedName("utm_source_value")
    var utm_source_value: String,
    @SerializedName("banners_path")
    var bannersPathList: Any
)
