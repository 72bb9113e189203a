package com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate

import kotlinx.serialization.Serializable

/** Where a breakdown row's error came from. */
@Serializable
enum class BreakdownValidationType {
    LOCAL,
    REMOTE,
}
