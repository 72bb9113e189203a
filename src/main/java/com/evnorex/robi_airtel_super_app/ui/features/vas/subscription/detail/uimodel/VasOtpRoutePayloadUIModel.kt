/*
 * Groups four values into one object: an msisdn, an OTP section model, a send-OTP response and a
 * subscribe request.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.features.vas.otp.VasOtpSectionUiModel

/**
 * Being a data class, it compares, hashes and copies by all four fields, and every field is a
 * read-only val.
 */
data class VasOtpRoutePayloadUIModel(
    val msisdn: String,
    val vasOtpSectionUiModel: VasOtpSectionUiModel,
    val sendOtpResponse: SendOtpResponse,
    val vasSubscribeRequest: VasSubscribeRequest
)
