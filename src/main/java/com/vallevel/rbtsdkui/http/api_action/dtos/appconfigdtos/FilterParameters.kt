/*
 * Gson model of three flags saying whether class of service, user status and app status are
 * required. Each defaults to false when built in Kotlin without arguments.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

data class FilterParameters(
    @SerializedName("is_class_of_service_required")
    val isClassOfServiceRequired: Boolean = false,

    @SerializedName("is_user_status_required")
    val isUserStatusRequired: Boolean = false,

    @SerializedName("is_app_status_required")
    val isAppStatusRequired: Boolean = false
)
