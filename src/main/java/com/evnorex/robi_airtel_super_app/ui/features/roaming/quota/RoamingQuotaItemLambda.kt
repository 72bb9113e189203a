package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Amount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota

// Sample content for RoamingQuotaItem.
val RoamingQuotaItemLambda: @Composable () -> Unit = {
    RoamingQuotaItem(
        modifier = Modifier.fillMaxSize(),
        quota = Quota(
            text = "Yearly BDT quota:",
            amount = Amount("৳30,000.00", 0.0)
        ),
        highlight = false
    )

}
