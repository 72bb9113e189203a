package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Amount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota

// Sample content for RoamingQuotaContent.
val RoamingQuotaContentLambda: @Composable () -> Unit = {
    val state = RoamingQuotaUIState(
        quotas = arrayListOf(
            Quota(
                text = "Yearly BDT quota:",
                amount = Amount("৳30,000.00", 300.0)
            ), Quota(
                text = "Remaining  BDT quota:",
                amount = Amount("৳20,000.00", 300.0)
            ), Quota(
                text = "Available USD balance:",
                amount = Amount("$300.00", 300.0)
            )
        ),
        descriptions = arrayListOf(
            "You can still use Roaming by recharging USD with your international credit card",
            "As directed by Bangladesh Bank, you can spend up to ৳30,000 per year across all SIMs under your NID",
            "After your BDT quota is used up, you can still use Roaming by recharging USD with your international credit card"
        ),
        bdtRemainingQuota = 1.0
    )
    RoamingQuotaContent(
        quotaUIState = state,
        gotIt = {}
    )
}
