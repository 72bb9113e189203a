/*
 * Renders the shared balance section as the family pack app bar's action content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection

@Composable
internal fun balanceChipLambda() {
    BalanceSection()
}
