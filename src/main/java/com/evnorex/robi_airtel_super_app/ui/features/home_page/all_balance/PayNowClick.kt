/*
 * A single click callback whose behaviour depends on variant, with target and payload cast to
 * different types in each branch. Variant 0 either requests the point balance or opens the
 * redeem-points deals link. Any other variant reads the selected option index and passes the
 * matching bill amount and recharge type to a recharge handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider

internal class PayNowClick(
    private val variant: Int,
    private val pointsState: State<*>,
    private val target: Any?,
    private val payload: Any?
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Both casts throw ClassCastException if the caller passes other types for this
                // variant.
                val homeViewModel = target as HomeBalanceViewModel
                val navController = payload as NavHostController
                // With no points value, the balance is requested. Otherwise it navigates to the
                // deals link, and skips navigation if the URI is null.
                if (pointsState.value == null) {
                    homeViewModel.getPointBalance(false)
                } else {
                    DeepLinksProvider.instance!!
                        .buildDealsUri("redeempoints", "")
                        ?.let(navController::navigate)
                }
            }

            else -> {
                val rechargeHandler = target as (Float?, Rechargetype) -> Unit
                val billData = payload as PayBillBottomSheetUiData
                // Index 0 pays the current month's bill and 1 pays last month's. Any other value
                // starts a plain recharge with no amount.
                when ((pointsState as MutableIntState).intValue) {
                    0 -> rechargeHandler(
                        billData.currentMonthBill,
                        Rechargetype.paybill_total
                    )

                    1 -> rechargeHandler(
                        billData.lastMonthBill,
                        Rechargetype.paybill_last_month
                    )

                    else -> rechargeHandler(
                        null,
                        Rechargetype.recharge
                    )
                }
            }
        }
    }
}
