/*
 * Supplies a do-nothing content lambda for a slot that takes a BoxScope receiver and a Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object AutoPayPaymentScreenSingletons {
    // Empty content for CenterProgressContainer
    val emptyProgressContent: @Composable BoxScope.(Boolean) -> Unit = { _: Boolean ->
    }
}
