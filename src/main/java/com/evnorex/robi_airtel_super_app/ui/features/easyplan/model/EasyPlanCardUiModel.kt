/*
 * Holds display-ready strings for one easy plan card; nullable fields stay null for parts the card
 * should not show.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class EasyPlanCardUiModel(
    val amount: String,
    val validity: String,
    val internet: String?,
    val minute: String?,
    val sms: String?,
    val easyPoint: String?,
    val unlimited: String?,
    val subscriptions: ArrayList<Images>?
)
