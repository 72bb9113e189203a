/*
 * Composable lambda that shows only the balance header shimmer, kept as an internal value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.sms

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer

internal val SmsBalanceSectionLambda1: @Composable () -> Unit = {
    BalanceHeaderShimmer()
}
