/*
 * Models an alert that comes with the balance and sorts it by comparing its action string against
 * two fixed keys. The extension properties and the top-level function give the same answer.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.google.gson.annotations.SerializedName

/** An alert shown with the balance; action names what it is about. */
data class BalanceAlert(
    @SerializedName("action") val action: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("button") val button: Button? = null,
)

/**
 * Matching is exact and case-sensitive, so a null or any other action makes both checks false.
 */
const val ALERT_ACTION_REPAY_LOAN = "repayLoan"
const val ALERT_ACTION_CARRY_FORWARD = "carryForward"

val BalanceAlert.isRepayLoan: Boolean
    /**
     * On the JVM this getter would have the signature isRepayLoan(BalanceAlert), the same as the
     * function below. JvmName removes that clash.
     */
    @JvmName("alertIsRepayLoan") get() = action == ALERT_ACTION_REPAY_LOAN

val BalanceAlert.isCarryForward: Boolean
    get() = action == ALERT_ACTION_CARRY_FORWARD

/**
 * Delegates to the extension property, so it returns the same result.
 */
fun isRepayLoan(alert: BalanceAlert): Boolean = alert.isRepayLoan
