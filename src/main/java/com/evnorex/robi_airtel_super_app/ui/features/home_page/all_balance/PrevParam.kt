/*
 * Groups three optional home balances into one preview parameter.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

internal data class PrevParam(
    val internetBalance: HomeBalanceData?,
    val voiceBalance: HomeBalanceData?,
    val pointsData: HomeBalanceData?,
)
