/*
 * Request body for submitting push tokens: Gson writes both nullable values under the keys "apns"
 * and "fcmToken".
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.notification

import com.google.gson.annotations.SerializedName

data class FcmTokenSubmitRequest(
    @SerializedName("apns") val apns: String?,
    @SerializedName("fcmToken") val fcmToken: String?,
)
