/*
 * A recharge-handler callback that ignores both arguments and does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

private class RechargeTypeNoOpHandler : (Float?, Rechargetype) -> Unit {
    override fun invoke(
        p1: Float?,
        p2: Rechargetype
    ) = Unit
}
