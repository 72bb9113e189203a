package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

/**
 * Confirm button of the loan bottom sheet. Its end padding pairs with the close button's start
 * padding.
 */
class LoanSheetConfirmContent(
    private val onSelect: (LoanDataItem) -> Unit,
    private val sheetModel: BottomSheetModel,
    private val sheetVisible: MutableState<BottomSheetModel?>
) {
    @Composable
    operator fun invoke() {
        PrimaryCta(
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            onClick = remember(onSelect, sheetModel) {
                // Remembered only per onSelect and sheetModel. A new sheetVisible state object is
                // not picked up until one of those keys changes.
                // The sheet is closed before the listener runs.
                {
                    sheetVisible.value = null
                    onSelect(sheetModel.loanDataItem)
                }
            },
            text = stringResource(R.string.confirm)
        )
    }
}
