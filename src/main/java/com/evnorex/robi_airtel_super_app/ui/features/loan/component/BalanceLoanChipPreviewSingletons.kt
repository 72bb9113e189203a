/*
 * Wraps the balance-loan chip's sample lambda in PreviewBox, so the chip preview renders inside
 * the shared preview container.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox

object BalanceLoanChipPreviewSingletons {
    val previewLambda: @Composable () -> Unit =
        @Composable {
            PreviewBox(content = BalanceLoanChipSingletons.previewChipLambda)
        }
}
