/*
 * Holds how long success and failure snackbars stay shown, in milliseconds per the JSON keys.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

import com.google.gson.annotations.SerializedName

data class SnackBarProperties(
    @SerializedName("success_message_duration_milliseconds")
    var successMessageDuration: Int,

    @SerializedName("failure_message_duration_milliseconds")
    var failureMessageDuration: Int
)
