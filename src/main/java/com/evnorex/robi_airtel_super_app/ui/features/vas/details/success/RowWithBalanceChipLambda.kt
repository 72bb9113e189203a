/*
 * Lays out BalanceSection in a Row that centers its children vertically and would space several
 * children 8 dp apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection

@Composable
private fun RowWithBalanceChipLambda() {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) { BalanceSection() }
}
