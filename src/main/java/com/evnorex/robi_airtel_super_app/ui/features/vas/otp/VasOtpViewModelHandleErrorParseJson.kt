/*
 * Subclassing TypeToken keeps the VasSubscriptionErrorResponse type at runtime, so Gson can parse
 * error JSON into it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscriptionErrorResponse

internal class VasOtpViewModelHandleErrorParseJson :
    TypeToken<VasSubscriptionErrorResponse>()
