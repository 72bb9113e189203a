/*
 * Event promotion settings: an on/off flag and a URL. Without SerializedName, the JSON keys must
 * match the property names.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

data class EventPromotion(
    val enabled: Boolean = false,
    val url: String
)
