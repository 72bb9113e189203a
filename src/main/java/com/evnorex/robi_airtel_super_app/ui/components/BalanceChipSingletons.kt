/*
 * Holds two shared composable lambdas that draw a BalanceChip, one bare and one wrapped in
 * PreviewBox.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

object BalanceChipSingletons {
    val instance = @Composable {
        BalanceChip()
    }

    val chipLambda = @Composable {
        PreviewBox {
            BalanceChip()
        }
    }
}
