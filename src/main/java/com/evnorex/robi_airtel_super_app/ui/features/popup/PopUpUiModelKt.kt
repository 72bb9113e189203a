/*
 * Converts a home popup response to PopUpUiModel; banner becomes images and offerEndAt becomes
 * timer.
 */
@file:JvmName("PopUpUiModelKt")

package com.evnorex.robi_airtel_super_app.ui.features.popup

import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse

fun HomePopUpResponse.toPopUpUiModel(): PopUpUiModel = PopUpUiModel(
    id = id,
    title = title,
    description = description,
    images = banner,
    timer = offerEndAt,
    type = type,
    buttons = button?.filterNotNull() ?: emptyList(),
    giftedBy = giftedBy
)
