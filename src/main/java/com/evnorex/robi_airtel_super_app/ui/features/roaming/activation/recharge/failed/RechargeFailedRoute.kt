/*
 * Registers the failed-recharge destination in the navigation graph. It reads that entry's
 * arguments by key from its Bundle and forwards them to RechargeFailedScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RechargeScreenSubRoute
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.rechargeSubRoute

fun NavGraphBuilder.rechargeFailedRoute() {
    composable(
        route = rechargeSubRoute<RechargeScreenSubRoute.Failed>()
    ) {
        // The keys must match the argument names in the route pattern. When the Bundle is null or
        // a string key is absent, an empty string is used instead.
        val invoiceId = it.arguments?.getString("invoiceId") ?: ""
        // Bundle.getInt already returns 0 for a missing key. The elvis covers only a null Bundle,
        // so both cases yield 0.
        val minimumPayableAmount = it.arguments?.getInt("minimumPayableAmount") ?: 0
        val payableUnit = it.arguments?.getString("payableUnit") ?: ""
        val email = it.arguments?.getString("email") ?: ""
        val msisdn = it.arguments?.getString("msisdn") ?: ""
        val rechargeAmount = it.arguments?.getString("rechargeAmount") ?: ""

        RechargeFailedScreen(
            minimumPayableAmount = minimumPayableAmount,
            payableUnit = payableUnit,
            email = email,
            invoiceId = invoiceId,
            msisdn = msisdn,
            rechargeAmount = rechargeAmount
        )
    }
}
