package com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel

/** Outcome of one number's recharge as shown on the result screen. */
enum class RechargeStatus {
    SUCCESS,
    FAILED,
    UNSUCCESSFUL
}
