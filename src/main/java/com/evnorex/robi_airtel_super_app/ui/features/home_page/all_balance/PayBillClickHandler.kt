/*
 * Handles a pay-bill tap. It hides the bottom sheet through the shared state, logs a
 * "pay_bill_clicked" analytics event with the amount, then navigates to the recharge landing route
 * with the amount and recharge type. Being a function object, it fits any (Float?, Rechargetype)
 * -> Unit callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlin.math.ceil

internal class PayBillClickHandler(
    private val analyticsManager: AnalyticsManager,
    private val navController: NavHostController,
    private val isSheetVisible: MutableState<Boolean>
) : (Float?, Rechargetype) -> Unit {
    override fun invoke(
        totalAmount: Float?,
        rechargeType: Rechargetype
    ) {
        isSheetVisible.value = false
        // Rounds up to whole units, so 249.1 becomes 250. A null amount becomes 0, and that 0 is
        // still logged.
        val amountInt = totalAmount?.let { ceil(it).toInt() } ?: 0
        analyticsManager.trackEvent(
            "pay_bill_clicked",
            bundleOf("amount" to amountInt)
        )
        navController.navigate(
            RechargeRoute.RechargeLandingRoute(
                RechargeLandingDataModel(
                    amount = amountInt.takeIf { value -> value != 0 },
                    rechargeType = rechargeType
                )
            )
        )
    }
}
