/*
 * Turns a due bill amount into a navigation step. A non-zero variant opens the roaming payment
 * initiator with the amount as text. Zero opens recharge landing as a pay-bill total. Either way,
 * onComplete runs right after navigating.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

import kotlin.math.ceil

class PayBillRouteAction(
    private val navController: NavHostController,
    private val onComplete: () -> Unit,
    private val variant: Int
) : Function2<Float?, Rechargetype, Unit> {
    override fun invoke(dueAmount: Float?, rechargeType: Rechargetype) {
        if (this.variant != 0) {
            val amountStr = if (dueAmount == null) {
                ""
            } else {
                // Rounds up and keeps the decimal form, so 12.3 becomes "13.0"; a null amount
                // sends an empty string instead.
                ceil(dueAmount.toDouble()).toString()
            }
            this.navController.navigate(RoamingRoute.PaymentInitiatorRoute(amountStr))
            this.onComplete()
        } else {
            val amount = dueAmount
            // Null becomes 0, which the check below turns into a null amount, as does any amount
            // that rounds up to zero or less; 12.3 rounds up to 13 and is sent as the whole number
            // 13.
            val int = amount?.let { ceil(it) } ?: 0.0f


            this.navController.navigate(
                route = RechargeRoute.RechargeLandingRoute(
                    RechargeLandingDataModel(
                        amount = if (int > 0.0f) (
                                ceil(int).toInt())
                        else {
                            null
                        },
                        rechargeType = Rechargetype.paybill_total
                    )
                ))
            this.onComplete()
        }
    }
}
