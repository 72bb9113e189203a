/*
 * Pairs a loan item with a title and a composable lambda that draws its description.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem

data class BottomSheetModel(
    val loanDataItem: LoanDataItem,
    val title: String,
    val description: @Composable () -> Unit
)
