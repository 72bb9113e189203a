package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle

/**
 * Section title for the payment-method block. The ColumnScope receiver lets callers pass it
 * straight into a Column's content slot.
 */
val paymentMethodSelectionLambda: @Composable (ColumnScope.() -> Unit) = {
    FeatureTitle(
        title = stringResource(
            R.string.payment_method
        )
    )
}
