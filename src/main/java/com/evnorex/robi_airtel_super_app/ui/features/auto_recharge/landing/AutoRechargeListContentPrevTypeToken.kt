package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse

/**
 * Gson [TypeToken] for decoding an [AutoPayListResponse] in previews.
 */
class AutoRechargeListContentPrevTypeToken : TypeToken<AutoPayListResponse>()
