/*
 * Shows a full-width Close text button for a bottom sheet. A click writes null into the shared
 * sheet state, which closes the sheet wherever that state is read.
 */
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
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

class LoanSheetCloseContent(
    private val sheetVisible: MutableState<BottomSheetModel?>
) {
    @Composable
    operator fun invoke() {
        // The remember has no keys, so the lambda keeps the sheetVisible object it first captured
        // at this call site. A different state object passed in later is not used.
        TextCta(
            text = stringResource(R.string.close), onClick = remember {
                { sheetVisible.value = null }
            }, modifier = Modifier.fillMaxWidth().padding(start = 8.dp)
        )
    }
}
