/*
 * Carries the card's enable flag and subscription key, both kept as plain strings.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos

data class FreeTuneCardDTO(
    val isEnable: String,
    val subscriptionKey: String
)
