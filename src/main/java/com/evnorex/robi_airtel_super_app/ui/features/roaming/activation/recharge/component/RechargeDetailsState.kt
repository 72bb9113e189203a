/*
 * Holds one recharge result's number, amount and success flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component

data class RechargeDetailsState(
    val rechargeNumber: String,
    val amount: String,
    val successful: Boolean
)
