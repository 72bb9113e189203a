package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.sms

import androidx.compose.runtime.Composable

// Fails whenever it is actually composed
internal val SmsBalanceSectionLambda2Item: @Composable () -> Unit = {
    throw NullPointerException()
}
