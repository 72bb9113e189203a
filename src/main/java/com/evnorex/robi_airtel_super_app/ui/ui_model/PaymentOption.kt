/*
 * A closed set of payment choices. Only Recharge and RechargeOnly carry a title, taken from their
 * bonusTitle, while every object variant passes null.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

sealed class PaymentOption(val title: String?) {
    data object Balance : PaymentOption(null)
    data object BalancePoint : PaymentOption(null)
    data object BalanceRecharge : PaymentOption(null)
    /**
     * Recharge() with no argument also has a null title, because bonusTitle defaults to null.
     */
    data class Recharge(
        val bonusTitle: String? = null,
    ) : PaymentOption(bonusTitle)

    data class RechargeOnly(
        val bonusTitle: String? = null,
    ) : PaymentOption(bonusTitle)

    data object Point : PaymentOption(null)
    data object RechargePoints : PaymentOption(null)
    data object RechargeUsd : PaymentOption(null)
    data object BalanceLoan : PaymentOption(null)
}
