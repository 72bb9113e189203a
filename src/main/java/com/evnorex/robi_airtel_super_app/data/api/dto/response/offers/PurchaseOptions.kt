package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import kotlinx.serialization.Serializable

/** The ways a pack may be paid for. */
@Serializable
enum class PurchaseOptions {
    balance,
    recharge,
    recharge_balance,
    balance_loan,
    point2tk,
    balance_point2tk,
    recharge_point2tk,
}
