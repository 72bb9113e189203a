/*
 * Composable lambda with an empty body; composing it draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.sms

import androidx.compose.runtime.Composable

internal val SmsBalanceSectionLambda2: @Composable () -> Unit = {
}
