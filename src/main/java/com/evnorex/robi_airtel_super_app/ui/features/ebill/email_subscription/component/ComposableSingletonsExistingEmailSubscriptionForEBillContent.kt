package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component

import androidx.compose.runtime.Composable

/**
 * Preview with sample values. onClick does nothing here.
 */
internal val existingEmailSubscriptionPreview: @Composable () -> Unit = {
            ExistingEmailSubscriptionForEBillContent(
            billCycle = "13th of every month",
            email = "jane.doe@mail.example",
            onClick = {},
        )
}
